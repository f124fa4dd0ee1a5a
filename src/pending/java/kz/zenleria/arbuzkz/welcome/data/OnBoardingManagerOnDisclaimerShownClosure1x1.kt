package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Clears the disclaimer flag so the disclaimer is not shown again until it is reset.
 */
internal class OnBoardingManagerOnDisclaimerShownClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.ADULT_PRODUCT_DISCLAIMER, false)
    }
}
