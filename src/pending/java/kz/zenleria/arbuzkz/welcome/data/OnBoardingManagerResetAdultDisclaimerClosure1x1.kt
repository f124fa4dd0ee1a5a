package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Sets the disclaimer flag back to true so the disclaimer is shown again.
 */
internal class OnBoardingManagerResetAdultDisclaimerClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.ADULT_PRODUCT_DISCLAIMER, true)
    }
}
