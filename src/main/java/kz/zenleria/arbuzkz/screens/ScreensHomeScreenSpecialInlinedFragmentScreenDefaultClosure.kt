/*
 * Describes the home destination for Cicerone: screenKey is HomeFragment's fully qualified class
 * name and createFragment returns a newly created HomeFragment; clearContainer is stored as given.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.Fragment
import kz.zenleria.arbuzkz.home.presentation.HomeFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensHomeScreenSpecialInlinedFragmentScreenDefaultClosure(override val clearContainer: Boolean) : FragmentScreen {

    override fun createFragment(factory: FragmentFactory): Fragment = create(HomeFragment::class)

    override val screenKey: String
        get() = HomeFragment::class.java.name

    /**
     * Lets the instance act as a read-only property delegate that returns itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
