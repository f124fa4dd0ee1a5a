/*
 * Builds the navigation screen for PayBoxPaymentCardFragment; each createFragment call makes a new
 * fragment and sets arg as its arguments under screenKey, which the fragment can look up by its
 * own class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import unnamed.BundleBuilder
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class PayBoxPaymentScreenDelegate(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : FragmentScreen {
    /**
     * Same for every instance of this screen regardless of arg, and reused as the bundle key.
     */
    override val screenKey: String
        get() = PayBoxPaymentCardFragment::class.java.name

    // Stores the screen args in the fragment's bundle under the screen key
    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.build(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = ClassInstantiator.newInstance(PayBoxPaymentCardFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen {
        return this
    }
}
