/*
 * Records when the Google Play view was shown by storing a timestamp.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerOnGooglePlayShownClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Stores wall-clock milliseconds, not a flag, and each call replaces the previously stored
        // time.
        preferences.set(OnBoardingManager.GOOGLE_PLAY_IN_APP_VIEW, System.currentTimeMillis())
    }
}
