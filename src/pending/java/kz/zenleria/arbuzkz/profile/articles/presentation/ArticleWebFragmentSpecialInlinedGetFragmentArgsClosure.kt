/*
 * Reads ArticleWebFragment.Args from the fragment's argument bundle, where they are stored under
 * the fragment's class name as the key.
 */
package kz.zenleria.arbuzkz.profile.articles.presentation

import android.os.Build
import android.os.Parcelable

import androidx.fragment.app.Fragment

import unnamed.BundleParcelables

class ArticleWebFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) : () -> ArticleWebFragment.Args {
    override fun invoke(): ArticleWebFragment.Args {
        val bundle = fragment.requireArguments()
        val name = fragment::class.java.name

        // On API 33 and above the read goes through BundleParcelables; older versions use the
        // deprecated Bundle call.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            BundleParcelables.getParcelable(bundle, name) as Parcelable?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(name)
        }
        // A missing entry and a value of another type both throw IllegalStateException, as
        // requireArguments does when there is no bundle.
        return parcelable as? ArticleWebFragment.Args ?: error("$fragment has null arguments")
    }
}
