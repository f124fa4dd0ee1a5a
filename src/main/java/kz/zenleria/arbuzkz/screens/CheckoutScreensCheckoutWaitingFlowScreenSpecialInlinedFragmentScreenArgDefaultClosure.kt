/*
 * Cicerone FragmentScreen that opens CheckoutWaitingFlowFragment with one ScreenArgs value
 * attached. createFragment first gets the fragment from ClassInstantiator, then putArgs wraps arg
 * in a bundle keyed by screenKey, which is the fragment's own class name, so the fragment and this
 * screen agree on the key without a shared constant.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFlowFragment

import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensCheckoutWaitingFlowScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : FragmentScreen {

    // Stores the argument in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        val screenKey = screenKey
        // Assigning arguments replaces any bundle the fragment already had rather than merging
        // into it.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = ClassInstantiator.createInstance(CheckoutWaitingFlowFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    override val screenKey: String
        get() = CheckoutWaitingFlowFragment::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
