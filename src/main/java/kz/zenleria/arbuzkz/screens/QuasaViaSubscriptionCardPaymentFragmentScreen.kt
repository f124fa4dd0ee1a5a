/*
 * Describes a Cicerone navigation target for QuasaViaSubscriptionCardPaymentFragment that carries
 * the caller's ScreenArgs into the fragment's arguments. The navigator asks for screenKey and
 * createFragment, and createFragment makes a fresh fragment on each call and applies putArgs
 * before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment

import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class QuasaViaSubscriptionCardPaymentFragmentScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    FragmentScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    /**
     * Also the bundle key used by putArgs, so changing it moves where the args are stored.
     */
    override val screenKey: String
        get() = QuasaViaSubscriptionCardPaymentFragment::class.java.name
    override fun createFragment(factory: FragmentFactory): Fragment = QuasaViaSubscriptionCardPaymentFragment::class.instantiate().apply(::putArgs)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
