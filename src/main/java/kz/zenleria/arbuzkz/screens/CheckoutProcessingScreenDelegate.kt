/*
 * Creates the checkout processing fragment: createFragment obtains a CheckoutProcessingFragment
 * instance through ClassLocator.factory and InstanceCreator, casts it to Fragment and has putArgs
 * store the args under screenKey, so the fragment is returned already carrying them.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.checkout.presentation.processing.CheckoutProcessingFragment
import unnamed.BundleBuilder
import unnamed.ClassLocator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.InstanceCreator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutProcessingScreenDelegate(override val clearContainer: Boolean, val args: ScreenArgs) :
    FragmentScreen {
    override val screenKey: String
        get() = CheckoutProcessingFragment::class.java.name

    // Stores the args in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        val screenKey = this.screenKey
        fragment.arguments = BundleBuilder.bundleOf(screenKey to args)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The cast throws ClassCastException if the created instance is not a Fragment.
        val fragment = InstanceCreator.createInstance(
            ClassLocator.factory.classOf(CheckoutProcessingFragment::class.java)
        ) as Fragment
        putArgs(fragment)
        return fragment
    }

    /**
     * Returns this screen itself, ignoring both arguments.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
