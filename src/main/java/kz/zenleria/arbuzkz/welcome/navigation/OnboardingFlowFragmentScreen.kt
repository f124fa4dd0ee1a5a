/*
 * Defines the onboarding flow container as a Cicerone FragmentScreen keyed by the
 * OnboardingFlowFragment class name. Each createFragment call builds a new OnboardingFlowFragment
 * through ClassInstantiator. The clearContainer flag is passed in by the caller.
 */
package kz.zenleria.arbuzkz.welcome.navigation

import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty
import kz.zenleria.arbuzkz.welcome.ui.OnboardingFlowFragment
import unnamed.ClassInstantiator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import androidx.fragment.app.FragmentFactory

class OnboardingFlowFragmentScreen(
    override val clearContainer: Boolean
) : FragmentScreen {

    override val screenKey: String = OnboardingFlowFragment::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment =
        ClassInstantiator.newInstance(OnboardingFlowFragment::class) as Fragment

    // Lets the screen be used as a property delegate.
    operator fun getValue(thisRef: Any?, property: KProperty<*>): FragmentScreen = this
}
