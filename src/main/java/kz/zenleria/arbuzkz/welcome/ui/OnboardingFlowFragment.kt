/*
 * Hosts the onboarding flow as a FlowFragment that takes no screen arguments. It opens
 * OnboardingScreens.OnBoardingScreen first, acts as the root flow controller, draws edge to edge
 * and hides bottom navigation.
 */
package kz.zenleria.arbuzkz.welcome.ui

import kz.zenleria.arbuzkz.welcome.navigation.OnboardingScreens
import unnamed.FlowFragment
import com.github.terrakok.cicerone.Screen
import unnamed.ScreenArgs

class OnboardingFlowFragment : FlowFragment() {

    override val args: ScreenArgs? = null

    /**
     * The getter returns the shared singleton object, so no new screen instance is made on each
     * read.
     */
    override val startDestination: Screen
        get() = OnboardingScreens.OnBoardingScreen

    override val isRootFlowController: Boolean
        get() = true

    override val isEdgeToEdge: Boolean
        get() = true

    override val isShowingBottomNavigation: Boolean
        get() = false

    companion object {
        const val ONBOARDING_FROM_AUTH_RESULT_KEY = "onboarding_from_auth_result_key"
        const val ONBOARDING_FROM_ADDRESS_RESULT_KEY = "onboarding_from_address_result_key"
    }
}
