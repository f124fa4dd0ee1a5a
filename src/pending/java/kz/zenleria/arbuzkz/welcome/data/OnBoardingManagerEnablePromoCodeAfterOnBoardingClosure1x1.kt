package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Sets the promo-code flag to true so the promo code is offered once onboarding has closed.
 */
internal class OnBoardingManagerEnablePromoCodeAfterOnBoardingClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING, true)
    }
}
