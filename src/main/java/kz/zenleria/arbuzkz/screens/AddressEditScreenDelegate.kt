/*
 * Supplies the Cicerone fragment screen for AddressEditFragment. createFragment gets the instance
 * from ClassLocator instead of the given FragmentFactory, then stores the ScreenArgs on it.
 * getValue returns the delegate itself, so it can serve as a property delegate, and AddressScreens
 * also uses it as an interface delegate.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

internal class AddressEditScreenDelegate(
    override val clearContainer: Boolean = false,
    private val arg: ScreenArgs
) : FragmentScreen {

    override val screenKey: String
        get() = AddressEditFragment::class.java.name

    // Stores the screen argument in the fragment's arguments under the screen key
    private fun Fragment.putArgs() {
        // The assignment replaces any arguments bundle already on the fragment, and the fragment
        // must read its argument back with its own class name as the key.
        arguments = BundleBuilder.bundleOf(screenKey to arg)
    }


    override fun createFragment(factory: FragmentFactory): Fragment {
        // apply runs putArgs on the located instance before it is returned, so the arguments are
        // in place before the router adds the fragment.
        return ClassLocator.get(AddressEditFragment::class).apply { putArgs() }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen {
        return this
    }
}
