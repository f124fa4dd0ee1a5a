/*
 * DialogScreen for ProductReplacementSelectionBottomSheet with one ScreenArgs value. createDialog
 * gets the sheet, casts it to DialogFragment, then putArgs sets its arguments; the key is
 * screenKey, so the sheet's class name is both its navigation key and the lookup key for arg.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.checkout.presentation.form.ProductReplacementSelectionBottomSheet

import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensProductReplacementSelectionBottomSheetScreenSpecialInlinedDialogScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {

    // Stores the argument in the dialog's bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        val screenKey = screenKey
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog = ClassInstantiator.createInstance(ProductReplacementSelectionBottomSheet::class) as DialogFragment
        // putArgs must run before the dialog is returned, because arguments cannot be replaced
        // once a FragmentManager has saved its state.
        putArgs(dialog)
        return dialog
    }

    override val screenKey: String
        get() = ProductReplacementSelectionBottomSheet::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
