/*
 * Cicerone FragmentScreen that opens WebPaymentFragment with a single ScreenArgs value.
 * createFragment builds the fragment, then putArgs attaches a one-pair bundle whose key is
 * screenKey, here kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment, so the argument is
 * found under the fragment's own class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment

import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensWebPaymentScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : FragmentScreen {

    // Stores the argument in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        val screenKey = screenKey
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = ClassInstantiator.createInstance(WebPaymentFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    /**
     * Derived from the class rather than stored, so every instance of this screen reports the same
     * key whatever arg it holds.
     */
    override val screenKey: String
        get() = WebPaymentFragment::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this

}
