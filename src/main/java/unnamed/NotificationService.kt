/*
 * Reports whether the app may currently post notifications.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets the app post notifications (asked for by the notification prompt). */
class NotificationService(private val context: Context) {
    /**
     * Asked on every call, so a change in system settings shows on the next call.
     */
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
