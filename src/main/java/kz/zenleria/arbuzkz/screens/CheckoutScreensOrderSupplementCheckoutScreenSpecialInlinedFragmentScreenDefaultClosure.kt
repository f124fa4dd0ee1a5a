/*
 * FragmentScreen for the order supplement checkout that takes no arguments: createFragment returns
 * a bare OrderSupplementCheckoutFragment and screenKey is that class's name,
 * kz.zenleria.arbuzkz.checkout.presentation.supplement.OrderSupplementCheckoutFragment.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.checkout.presentation.supplement.OrderSupplementCheckoutFragment

import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensOrderSupplementCheckoutScreenSpecialInlinedFragmentScreenDefaultClosure(
    override val clearContainer: Boolean
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // Nothing is bundled, so the fragment starts with no arguments; a non-Fragment instance
        // fails the cast with ClassCastException.
        return ClassInstantiator.createInstance(OrderSupplementCheckoutFragment::class) as Fragment
    }

    override val screenKey: String
        get() = OrderSupplementCheckoutFragment::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
