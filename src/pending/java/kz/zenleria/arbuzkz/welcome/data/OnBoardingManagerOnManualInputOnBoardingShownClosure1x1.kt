package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Clears the flag so the manual input onboarding is not shown again.
 */
internal class OnBoardingManagerOnManualInputOnBoardingShownClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.MANUAL_INPUT_ONBOARDING, false)
    }
}
