/*
 * Creates the invoice bottom sheet dialog without arguments: createDialog obtains a
 * CheckoutInvoiceBottomSheet instance through ClassLocator.factory and InstanceCreator and returns
 * it cast to DialogFragment, without setting its arguments bundle.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutInvoiceBottomSheet
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutInvoiceBottomSheetScreenDelegate(override val clearContainer: Boolean) : DialogScreen {
    override val screenKey: String
        get() = CheckoutInvoiceBottomSheet::class.java.name

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        return InstanceCreator.createInstance(
            ClassLocator.factory.classOf(CheckoutInvoiceBottomSheet::class.java)
        ) as DialogFragment
    }

    /**
     * Returns this screen itself, ignoring both arguments.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
