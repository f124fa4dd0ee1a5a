/*
 * Drives onboarding navigation. On creation it logs the view, sends an authorized user with no
 * addresses straight to address entry, and registers two result listeners on the app router. When
 * auth returns with onboarding still pending, a user with no addresses goes to address entry and
 * any other user finishes. When address entry returns, onboarding finishes without exiting the
 * flow. Screen actions arrive through dispatch, and every finish enables the promo code, logs the
 * event and sends a Unit result under ON_BOARDING_FINISH_KEY.
 */
package kz.zenleria.arbuzkz.welcome.ui

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.AppRouter
import unnamed.BaseViewModel
import unnamed.FlowRouter

internal class OnboardingViewModel(
    val flowRouter: FlowRouter,
    val baseRouter: AppRouter,
    val onBoardingManager: OnBoardingManager,
    val getUserUseCase: GetUserUseCase
) : BaseViewModel() {

    init {
        OnboardingLogger.logOnboardingScreenInit()
        onAuthorizedUserHasNoAddresses()

        // Both branches run the same steps, so the result value does not change the outcome.
        // Nothing happens once shouldShowOnBoarding returns false.
        baseRouter.setResultListener("onboarding_from_auth_result_key") { result ->
            if (result is Unit) {
                if (onBoardingManager.shouldShowOnBoarding()) {
                    if (getUserUseCase().addressesCount == 0) {
                        navigateToAddress()
                    } else {
                        finishOnboarding()
                    }
                }
            } else {
                if (onBoardingManager.shouldShowOnBoarding()) {
                    if (getUserUseCase().addressesCount == 0) {
                        navigateToAddress()
                    } else {
                        finishOnboarding()
                    }
                }
            }
        }

        // Onboarding finishes only while shouldShowOnBoarding still returns true, whatever result
        // arrives.
        baseRouter.setResultListener("onboarding_from_address_result_key") { result ->
            val isAddressSuccessful = if (result is Unit) {
                onBoardingManager.shouldShowOnBoarding()
            } else {
                onBoardingManager.shouldShowOnBoarding()
            }
            if (isAddressSuccessful) {
                // Passing false keeps the flow open; only the finish result is sent.
                finishOnboarding(false)
            }
        }
    }

    /**
     * With isFinishFlow true, the flow exits before the finish result is sent. The result is sent
     * in both cases, after the promo code is enabled and the event is logged.
     */
    private fun finishOnboarding(isFinishFlow: Boolean = true) {
        onBoardingManager.enablePromoCodeAfterOnBoarding()
        ECommerceKit.log(ECommerceEvent.FinishOnboarding)
        if (isFinishFlow) {
            flowRouter.exit()
        }
        flowRouter.sendResult(ON_BOARDING_FINISH_KEY, Unit)
    }

    private fun navigateToAddress() {
        // replaceScreen swaps out the current screen, opening address entry in Add.Basic mode with
        // the Onboarding source.
        flowRouter.replaceScreen(
            AddressScreens.AddressEditScreenFlowScreen(
                args = AddressEditFlowFragment.Args(
                    source = AddressSource.Onboarding,
                    addressMode = AddressMode.Add.Basic
                )
            )
        )
    }

    private fun navigateToAuth() {
        // navigateTo pushes auth on top, and its outcome comes back through the auth result
        // listener registered in init.
        flowRouter.navigateTo(
            AuthScreens.AuthFlowScreen(
                AuthFlowFragment.Args(
                    source = Source.Onboarding
                )
            )
        )
    }

    private fun onAuthorizedUserHasNoAddresses() {
        // Calls getUserUseCase twice, and checks the address count only for an authorized user.
        if (getUserUseCase().isAuthorized() && getUserUseCase().addressesCount == 0) {
            navigateToAddress()
        }
    }

    fun dispatch(event: OnboardingIntents.Action) {
        when (event) {
            OnboardingIntents.Action.NavigateToAuth -> {
                navigateToAuth()
            }

            OnboardingIntents.Action.NavigateToAddress -> {
                // The skip event is logged only on this path, before the same navigation that init
                // and the auth listener use.
                OnboardingLogger.logOnboardingSkipEvent()
                navigateToAddress()
            }

            OnboardingIntents.Action.NavigateToHome -> {
                finishOnboarding()
            }
        }
    }

    companion object {
        /**
         * The key under which the finish result is sent to the flow router's listener.
         */
        const val ON_BOARDING_FINISH_KEY = "on.boarding.finish.key"
    }
}
