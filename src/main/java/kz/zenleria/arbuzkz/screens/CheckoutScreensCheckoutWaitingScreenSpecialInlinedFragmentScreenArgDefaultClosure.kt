/*
 * Cicerone FragmentScreen for CheckoutWaitingFragment that hands one ScreenArgs value to the new
 * fragment. screenKey doubles as the bundle key, so the argument sits under
 * kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment

import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class CheckoutScreensCheckoutWaitingScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : FragmentScreen {

    // Stores the argument in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        val screenKey = screenKey
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = ClassInstantiator.createInstance(CheckoutWaitingFragment::class) as Fragment
        // Arguments are attached before the fragment is returned, since Android rejects
        // setArguments once a fragment's state has been saved by a FragmentManager.
        putArgs(fragment)
        return fragment
    }

    override val screenKey: String
        get() = CheckoutWaitingFragment::class.java.name

    // Lets the screen serve as its own property delegate
    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
