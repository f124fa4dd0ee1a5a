/*
 * Reads CollectionFragment.Args from the fragment's arguments bundle, where they are stored under
 * the fragment's runtime class name. API 33 and later read them through BundleParcelables, and
 * older releases use the deprecated Bundle.getParcelable. A missing or foreign value throws
 * IllegalStateException.
 */
package kz.zenleria.arbuzkz.collection.presentation

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.BundleParcelables

class CollectionFragmentSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) : () -> CollectionFragment.Args {
    @Suppress("DEPRECATION")
    override fun invoke(): CollectionFragment.Args {
        val parcelable: Parcelable?
        val args = fragment.requireArguments()
        val key = fragment.javaClass.name
        if (Build.VERSION.SDK_INT >= 33) {
            parcelable = BundleParcelables.getParcelable(args, key) as Parcelable?
        } else {
            parcelable = args.getParcelable<Parcelable>(key)
        }
        if (parcelable is CollectionFragment.Args) {
            return parcelable
        } else {
            throw IllegalStateException("$fragment has null arguments")
        }
    }
}
