/*
 * Creates the checkout flow fragment: createFragment obtains a CheckoutFlowFragment instance
 * through ClassLocator.factory and InstanceCreator, then putArgs stores the args under screenKey
 * before the fragment is returned.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.checkout.CheckoutFlowFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutFlowScreenDelegate(override val clearContainer: Boolean, val args: ScreenArgs) : FragmentScreen {
    /**
     * Fully qualified class name of the fragment, also used as the bundle key for the args.
     */
    override val screenKey: String
        get() = CheckoutFlowFragment::class.java.name

    // Stores the args in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        val screenKey = this.screenKey
        fragment.arguments = BundleBuilder.bundleOf(screenKey to args)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = InstanceCreator.createInstance(
            ClassLocator.factory.classOf(CheckoutFlowFragment::class.java)
        ) as Fragment
        putArgs(fragment)
        return fragment
    }

    /**
     * Returns this screen itself, ignoring both arguments.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
