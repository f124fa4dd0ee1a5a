package kz.zenleria.arbuzkz.welcome.data

import unnamed.Preferences

/**
 * Clears the flag so the notification permission screen is not shown again.
 */
internal class OnBoardingManagerOnNotificationPermissionShownClosure1x1 : suspend (Preferences) -> Unit {
    override suspend fun invoke(preferences: Preferences) {
        preferences.set(OnBoardingManager.NOTIFICATION_PERMISSION, false)
    }
}
