/*
 * Describes a Cicerone navigation target that builds an AddPayBoxCardFragment and attaches the
 * caller's ScreenArgs to it. Each createFragment call makes a new fragment and runs putArgs on it,
 * so every instance gets the same arg object.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class AddPayBoxCardFragmentScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    FragmentScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    /**
     * Derived only from the fragment class, so all instances of this screen share one key.
     */
    override val screenKey: String
        get() = AddPayBoxCardFragment::class.java.name
    override fun createFragment(factory: FragmentFactory): Fragment = AddPayBoxCardFragment::class.instantiate().apply(::putArgs)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
