package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

internal class OnBoardingManagerOnGooglePlayShownClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        // Stores the time of showing in epoch milliseconds, not a flag, so later checks can
        // measure time since then.
        preferences.set(OnBoardingManager.GOOGLE_PLAY_IN_APP_VIEW, System.currentTimeMillis())
    }
}
