/*
 * Describes the profile destination for Cicerone: it creates a ProfileMenuFragment, and its
 * screenKey is that class's fully qualified name, so the key and the created type always match.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.profile.menu.presentation.ProfileMenuFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensProfileScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(ProfileMenuFragment::class)

    override val screenKey: String
        get() = ProfileMenuFragment::class.java.name

    /**
     * Lets the screen serve as a property delegate that yields itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
