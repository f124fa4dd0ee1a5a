/*
 * Supplies the Cicerone fragment screen for AddressEditFlowFragment in the same way as the edit
 * screen. The fragment comes from ClassLocator, and the ScreenArgs are attached before it is
 * handed back. getValue returns this delegate, which lets it act as a Kotlin property delegate as
 * well as an interface delegate.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

internal class AddressEditScreenFlowScreenDelegate(
    override val clearContainer: Boolean = false,
    private val arg: ScreenArgs
) : FragmentScreen {

    override val screenKey: String
        get() = AddressEditFlowFragment::class.java.name

    // Stores the screen argument in the fragment's arguments under the screen key
    private fun Fragment.putArgs() {
        // The bundle is keyed by AddressEditFlowFragment's class name, and it overwrites whatever
        // arguments the located fragment already had.
        arguments = BundleBuilder.bundleOf(screenKey to arg)
    }


    override fun createFragment(factory: FragmentFactory): Fragment {
        // The arguments are set inside apply, so the caller never receives the fragment without
        // its ScreenArgs.
        return ClassLocator.get(AddressEditFlowFragment::class).apply { putArgs() }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen {
        return this
    }
}
