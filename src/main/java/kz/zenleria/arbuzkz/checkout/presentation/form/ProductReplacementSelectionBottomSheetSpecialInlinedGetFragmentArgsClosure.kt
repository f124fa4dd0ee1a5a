/*
 * Reads the bottom sheet's Args from the fragment's arguments, keyed by the fragment's class name.
 * It works as a no-argument provider that throws IllegalStateException when there is no bundle or
 * when the value is missing or of another type.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import android.os.Build
import android.os.Parcelable

import androidx.fragment.app.Fragment

class ProductReplacementSelectionBottomSheetSpecialInlinedGetFragmentArgsClosure(private val fragment: Fragment) :
    Function0<ProductReplacementSelectionBottomSheet.Args> {
    override fun invoke(): ProductReplacementSelectionBottomSheet.Args {
        val fragment = this.fragment.requireArguments()
        val string = this.fragment.javaClass.name

        return (if (Build.VERSION.SDK_INT >= 33) {
            fragment.getParcelable(
                string,
                ProductReplacementSelectionBottomSheet.Args::class.java
            )
        } else {
            // The safe cast below turns a value of another Parcelable type into null, which then
            // throws.
            @Suppress("DEPRECATION")
            fragment.getParcelable<Parcelable>(string)
        }) as? ProductReplacementSelectionBottomSheet.Args
            ?: throw IllegalStateException("${this.fragment} has null arguments")
    }
}
