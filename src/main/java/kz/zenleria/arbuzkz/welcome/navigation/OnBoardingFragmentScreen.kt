/*
 * Defines the onboarding screen as a Cicerone FragmentScreen whose key is the OnboardingFragment
 * class name. Each createFragment call builds a new OnboardingFragment through ClassInstantiator,
 * not through the passed FragmentFactory.
 */
package kz.zenleria.arbuzkz.welcome.navigation

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.zenleria.arbuzkz.welcome.ui.OnboardingFragment
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory

class OnBoardingFragmentScreen(
    override val clearContainer: Boolean
) : FragmentScreen {

    /**
     * Because the key is the class name, every instance of this screen shares one key.
     */
    override val screenKey: String = OnboardingFragment::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment =
        ClassInstantiator.newInstance(OnboardingFragment::class) as Fragment

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
