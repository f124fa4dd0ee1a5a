/*
 * Supplies the dialog screen for the checkout address information bottom sheet. Unlike the other
 * address delegates, it carries no ScreenArgs and sets no arguments, so the located dialog is
 * returned as it is. getValue returns the delegate for property-delegate use.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.checkout.presentation.form.cartAddressInfo.CheckoutAddressInformationBottomSheetFragment

import unnamed.ClassLocator
import unnamed.DialogScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

internal class CheckoutAddressInformationBottomSheetScreenDelegate(
    override val clearContainer: Boolean = false
) : DialogScreen {

    override val screenKey: String
        get() = CheckoutAddressInformationBottomSheetFragment::class.java.name

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // No bundle is attached here, so the dialog gets no arguments from this screen.
        return ClassLocator.get(CheckoutAddressInformationBottomSheetFragment::class)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen {
        return this
    }
}
