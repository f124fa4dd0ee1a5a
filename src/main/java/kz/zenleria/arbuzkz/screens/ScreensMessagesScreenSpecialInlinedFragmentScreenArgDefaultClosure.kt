/*
 * Describes the messages destination, which carries a ScreenArgs value: createFragment builds a
 * MessagesFragment, then putArgs stores arg in its arguments keyed by screenKey,
 * MessagesFragment's fully qualified class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.messages.presentation.message.MessagesFragment
import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensMessagesScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    val arg: ScreenArgs
) : FragmentScreen {

    private fun putArgs(fragment: Fragment) {
        // Any arguments set on the fragment before this call are replaced, since the property is
        // assigned a fresh bundle.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment: Fragment = create(MessagesFragment::class)
        // Must come after create and before return, so the navigator never receives the fragment
        // without arg.
        putArgs(fragment)
        return fragment
    }

    override val screenKey: String
        get() = MessagesFragment::class.java.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
