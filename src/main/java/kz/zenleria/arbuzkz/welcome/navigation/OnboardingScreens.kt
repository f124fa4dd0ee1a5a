/*
 * Singleton onboarding screens, each delegating FragmentScreen to an instance built with
 * clearContainer set to true.
 */
package kz.zenleria.arbuzkz.welcome.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

object OnboardingScreens {
    object OnboardingFlowScreen : FragmentScreen by OnboardingFlowFragmentScreen(
        clearContainer = true
    )

    object OnBoardingScreen : FragmentScreen by OnBoardingFragmentScreen(
        clearContainer = true
    )
}
