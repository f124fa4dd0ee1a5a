/*
 * Reads CategoryProductsFragment.Args from the fragment's arguments bundle, keyed by the
 * fragment's runtime class name, on every invocation without caching. A fragment with no arguments
 * bundle fails in requireArguments.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.BundleParcelables

class CategoryProductsFragmentSpecialInlinedGetFragmentArgsClosure(
    private val fragment: Fragment
) : () -> CategoryProductsFragment.Args {

    override fun invoke(): CategoryProductsFragment.Args {
        val bundle = fragment.requireArguments()
        val argsFromBundle =
            fragment.javaClass.name

        // API 33 and up go through BundleParcelables, while older releases use the platform
        // getParcelable.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            BundleParcelables.getParcelable(bundle, argsFromBundle) as Parcelable?
        } else {
            bundle.getParcelable(argsFromBundle)
        }

        // A missing entry or one of another type throws IllegalStateException naming the fragment.
        return parcelable as? CategoryProductsFragment.Args ?: error(
            "$fragment has null arguments"
        )
    }

}
