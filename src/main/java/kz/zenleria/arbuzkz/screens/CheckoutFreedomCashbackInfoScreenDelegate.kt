/*
 * Creates the Freedom cashback info dialog: createDialog obtains a
 * CheckoutFreedomCashbackInfoFragment instance through ClassLocator.factory and InstanceCreator,
 * casts it to DialogFragment and has putArgs store the args under screenKey before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutFreedomCashbackInfoFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutFreedomCashbackInfoScreenDelegate(override val clearContainer: Boolean, val args: ScreenArgs) :
    DialogScreen {
    /**
     * The dialog class's fully qualified name, reused as the single bundle key for the args.
     */
    override val screenKey: String
        get() = CheckoutFreedomCashbackInfoFragment::class.java.name

    // Stores the args in the dialog's bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        val screenKey = this.screenKey
        fragment.arguments = BundleBuilder.bundleOf(screenKey to args)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // A ClassCastException is thrown here if the created instance is not a DialogFragment.
        val dialog = InstanceCreator.createInstance(
            ClassLocator.factory.classOf(CheckoutFreedomCashbackInfoFragment::class.java)
        ) as DialogFragment
        putArgs(dialog)
        return dialog
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
