/*
 * Supplies the input bottom sheet's Args by reading a Parcelable from the fragment's arguments
 * bundle. It throws IllegalStateException when the bundle is absent, or when the entry is missing
 * or of another type.
 */
package kz.zenleria.arbuzkz.common.presentation.components

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import unnamed.BundleCompat

class CommonInputBottomSheetFragmentSpecialInlinedGetFragmentArgsClosure(private val f: Fragment): () -> CommonInputBottomSheetFragment.Args {
    override fun invoke(): CommonInputBottomSheetFragment.Args {
        val bundle = f.requireArguments()
        // Arguments are stored under the fragment's class name
        val name = f.javaClass.name
        // API 33 and above read through BundleCompat; older releases use the plain
        // Bundle.getParcelable call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            BundleCompat.getParcelable(bundle, name) as Parcelable?
        } else {
            bundle.getParcelable(name)
        }
        // A Parcelable of any other type is treated the same as a missing one and raises the
        // error.
        return parcelable as? CommonInputBottomSheetFragment.Args
            ?: error("$f has null arguments")
    }
}
