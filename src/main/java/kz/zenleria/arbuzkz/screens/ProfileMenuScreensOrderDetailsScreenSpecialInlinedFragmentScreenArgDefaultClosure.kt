/*
 * Wraps OrderDetailsFragment as a Cicerone FragmentScreen that carries one ScreenArgs value.
 * createFragment builds the fragment and hands it to putArgs before returning it, so its arguments
 * are set before any transaction uses it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment

import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensOrderDetailsScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs

) : FragmentScreen {
    /**
     * Returns the fragment's class name, and putArgs reuses it as the key that arg is paired with.
     */
    override val screenKey: String
        get() = OrderDetailsFragment::class.java.name

    private fun putArgs(fragment: Fragment) {
        fragment.arguments = BundleBuilder.build(screenKey to arg)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        // The cast throws ClassCastException if createSelf returns something that is not a
        // Fragment.
        val fragment = createSelf(OrderDetailsFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
