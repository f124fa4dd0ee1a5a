/*
 * Describes a Cicerone navigation target that opens SubscriptionInfoFragment with the caller's
 * ScreenArgs. Each createFragment call builds a fresh fragment and sets its arguments through
 * putArgs, so navigating again gives a new instance holding the same arg.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class SubscriptionInfoFragmentScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    FragmentScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    override val screenKey: String
        get() = SubscriptionInfoFragment::class.java.name
    override fun createFragment(factory: FragmentFactory): Fragment = SubscriptionInfoFragment::class.instantiate().apply(::putArgs)
    /**
     * Property-delegate hook: reading a property declared with `by` this screen returns the screen
     * itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
