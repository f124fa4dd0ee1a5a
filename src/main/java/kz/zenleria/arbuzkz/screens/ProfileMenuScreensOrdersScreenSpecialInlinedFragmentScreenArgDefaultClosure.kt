/*
 * Wraps OrdersFragment as a Cicerone FragmentScreen with one ScreenArgs value. createFragment
 * creates the fragment, then attaches that value through putArgs before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.order.list.OrdersFragment

import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensOrdersScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs

) : FragmentScreen {
    override val screenKey: String
        get() = OrdersFragment::class.java.name

    private fun putArgs(fragment: Fragment) {
        // Overwrites the fragment's arguments with a bundle that holds only arg, paired with the
        // OrdersFragment class name from screenKey.
        fragment.arguments = BundleBuilder.build(screenKey to arg)
    }

    /**
     * Each call yields a fresh fragment built from the same arg.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = createSelf(OrdersFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
