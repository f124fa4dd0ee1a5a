package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Clears the promo-code flag once the code has been applied, so it is not offered twice.
 */
internal class OnBoardingManagerPromoCodeAfterOnBoardingAppliedClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.PROMO_CODE_AFTER_ON_BOARDING, false)
    }
}
