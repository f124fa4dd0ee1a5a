/*
 * Wraps ProfileInfoFragment as a Cicerone FragmentScreen with one ScreenArgs value. createFragment
 * builds the fragment, putArgs then sets its arguments, and only after that is the fragment
 * returned.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment

import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment

import unnamed.BundleBuilder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createSelf

class ProfileMenuScreensProfileInfoScreenSpecialInlinedFragmentScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs

) : FragmentScreen {
    override val screenKey: String
        get() = ProfileInfoFragment::class.java.name

    private fun putArgs(fragment: Fragment) {
        // Each call builds a new bundle from the same arg, so repeated createFragment calls give
        // fragments with equal arguments.
        fragment.arguments = BundleBuilder.build(screenKey to arg)
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        val fragment = createSelf(ProfileInfoFragment::class) as Fragment
        putArgs(fragment)
        return fragment
    }

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
