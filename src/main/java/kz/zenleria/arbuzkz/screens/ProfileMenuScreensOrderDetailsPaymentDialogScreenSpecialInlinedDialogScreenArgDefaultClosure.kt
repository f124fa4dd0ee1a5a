/*
 * Turns an OrderDetailsPaymentBottomSheet into a dialog screen that carries one ScreenArgs value.
 * createDialog makes the sheet, and putArgs then fills its arguments, so the sheet holds them
 * before it is returned and shown.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.order.presentation.details.orderDetailsPayment.presentation.OrderDetailsPaymentBottomSheet

import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensOrderDetailsPaymentDialogScreenSpecialInlinedDialogScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {
    override val screenKey: String
        get() = OrderDetailsPaymentBottomSheet::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        // Replaces any arguments already on the dialog. arg is paired with the sheet's class name,
        // which is the same value screenKey returns.
        fragment.arguments = BundleBuilder.build(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog = createSelf(OrderDetailsPaymentBottomSheet::class) as DialogFragment
        putArgs(dialog)
        return dialog
    }

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
