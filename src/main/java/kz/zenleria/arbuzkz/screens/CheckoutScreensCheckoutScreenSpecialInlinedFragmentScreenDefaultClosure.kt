/*
 * Cicerone FragmentScreen for the checkout form that takes no arguments: createFragment builds a
 * CheckoutFormFragment and screenKey names that same class, so clearContainer is the only
 * per-instance state.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.checkout.presentation.form.CheckoutFormFragment

import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensCheckoutScreenSpecialInlinedFragmentScreenDefaultClosure(
    override val clearContainer: Boolean
) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment {
        // Returns the instance bare, with no arguments bundle; a result that is not a Fragment
        // fails the cast with ClassCastException.
        return ClassInstantiator.createInstance(CheckoutFormFragment::class) as Fragment
    }

    override val screenKey: String
        get() = CheckoutFormFragment::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
