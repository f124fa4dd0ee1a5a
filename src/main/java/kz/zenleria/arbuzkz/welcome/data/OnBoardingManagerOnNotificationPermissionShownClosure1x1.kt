/*
 * Writes false to the notification permission key as a suspend preferences edit.
 */
package kz.zenleria.arbuzkz.welcome.data

import androidx.datastore.preferences.core.MutablePreferences

internal class OnBoardingManagerOnNotificationPermissionShownClosure1x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The migration copy is the only place in these files that can set this key to true.
        preferences.set(OnBoardingManager.NOTIFICATION_PERMISSION, false)
    }
}
