package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Clears the first-launch flag, so the mapped flow reads false from then on.
 */
internal class OnBoardingManagerOnBoardingShownClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.FIRST_LAUNCH, false)
    }
}
