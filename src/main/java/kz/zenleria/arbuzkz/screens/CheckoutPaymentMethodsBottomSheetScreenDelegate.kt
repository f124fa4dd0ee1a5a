/*
 * Creates the payment methods bottom sheet: createDialog obtains a CheckoutPaymentMethodsFragment
 * instance through ClassLocator.factory and InstanceCreator, casts it to DialogFragment and has
 * putArgs store the args under screenKey before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutPaymentMethodsFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutPaymentMethodsBottomSheetScreenDelegate(override val clearContainer: Boolean, val args: ScreenArgs) :
    DialogScreen {
    /**
     * Fully qualified name of CheckoutPaymentMethodsFragment, so the args key changes with any
     * rename or move of that class.
     */
    override val screenKey: String
        get() = CheckoutPaymentMethodsFragment::class.java.name

    // Stores the args in the dialog's bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        val screenKey = this.screenKey
        fragment.arguments = BundleBuilder.bundleOf(screenKey to args)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog = InstanceCreator.createInstance(
            ClassLocator.factory.classOf(CheckoutPaymentMethodsFragment::class.java)
        ) as DialogFragment
        putArgs(dialog)
        return dialog
    }

    /**
     * Returns this screen itself, ignoring both arguments.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
