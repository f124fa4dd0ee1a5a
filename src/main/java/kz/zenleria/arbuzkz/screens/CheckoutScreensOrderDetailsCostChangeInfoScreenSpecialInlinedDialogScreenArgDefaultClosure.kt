/*
 * DialogScreen for OrderDetailsCostChangeInfoBottomSheet. createDialog builds the sheet, attaches
 * arg through putArgs and returns it; the bundle key comes from screenKey, so it reads
 * kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsCostChangeInfoBottomSheet.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsCostChangeInfoBottomSheet

import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensOrderDetailsCostChangeInfoScreenSpecialInlinedDialogScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {

    // Stores the argument in the dialog's bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        val screenKey = screenKey
        // The same arg reference is passed on every createDialog call, since it is held in a field
        // rather than rebuilt per call.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog = ClassInstantiator.createInstance(OrderDetailsCostChangeInfoBottomSheet::class) as DialogFragment
        putArgs(dialog)
        return dialog
    }

    override val screenKey: String
        get() = OrderDetailsCostChangeInfoBottomSheet::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
