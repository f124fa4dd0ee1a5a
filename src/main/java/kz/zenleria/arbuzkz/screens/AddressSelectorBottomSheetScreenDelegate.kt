/*
 * Supplies the dialog screen for the address selector bottom sheet. createDialog gets the
 * DialogFragment from ClassLocator and attaches the ScreenArgs before returning it. The screen key
 * is the fragment's class name, so every instance shares that key. getValue returns the delegate
 * itself for property-delegate use.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

internal class AddressSelectorBottomSheetScreenDelegate(
    override val clearContainer: Boolean = false,
    private val arg: ScreenArgs
) : DialogScreen {

    override val screenKey: String
        get() = AddressSelectorBottomSheetFragment::class.java.name

    // Stores the screen argument in the dialog's arguments under the screen key
    private fun DialogFragment.putArgs() {
        // Assigning the bundle replaces any existing dialog arguments, and the dialog must look up
        // its argument by its own class name.
        arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // putArgs runs before the dialog is returned, so it is never shown without its arguments.
        return ClassLocator.get(AddressSelectorBottomSheetFragment::class).apply { putArgs() }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen {
        return this
    }
}
