/*
 * Receives FCM messages and token changes. A message whose data Exponea recognises goes to that
 * SDK. Any other message is shown through PushNotificationHandler only if it has a notification
 * part, with a tap intent that opens TabBarActivity. A new token is stored, marked as not yet sent
 * and handed to Exponea.
 */
package kz.zenleria.arbuzkz.push.firebase

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessagingService
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.push.ZenleriaNotification
import kz.zenleria.arbuzkz.push.PushNotificationHandler
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class FirebasePushService : FirebaseMessagingService() {

    companion object {
        private const val URL = "url"
    }

    override fun onMessageReceived(message: RemoteMessage) {

        Timber.d(message.data.toString())

        if (Exponea.isExponeaPushNotification(message.data)) {
            Exponea.handleRemoteMessage(this, message.data, getSystemService(NOTIFICATION_SERVICE) as NotificationManager, false)
        } else {
            handleFirebasePush(message)
        }
    }

    private fun handleFirebasePush(message: RemoteMessage) {
        // Data-only messages that Exponea did not claim end here and show nothing.
        if (message.notification == null)
            return

        // A missing title or body becomes an empty string rather than null.
        val title: String = message.notification?.title as String? ?: ""
        val body: String = message.notification?.body as String? ?: ""

        // This is true whenever the payload names any sound, whatever its value, and it turns on
        // the extra vibration.
        val soundEnabled: Boolean =
            (message.notification?.sound as String?) != null

        // FCM's priority: high (1), normal (2, also for a high one FCM reduced) or unknown (0).
        val priority: Int = message.priority
        val notificationIntent = initAppIntent(this, message)

        val zenleriaNotification = ZenleriaNotification(
            intent = notificationIntent,
            title = title,
            body = body,
            reproduceVibration = soundEnabled,
            priority = priority,
        )

        PushNotificationHandler.displayNotification(this, zenleriaNotification)
    }

    private fun initAppIntent(
        service: Service,
        message: RemoteMessage
    ): Intent {
        // NEW_TASK is needed to start an activity from a service; CLEAR_TOP reuses a running
        // TabBarActivity by removing the activities above it.
        val notificationIntent = Intent(service, TabBarActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Only when a url key is present does the intent get that value as its data, every data
        // entry as a string extra, and ACTION_VIEW. For example, data with keys url and id gives
        // two extras. Without the key, the intent is a plain launch with no extras.
        if (null != message.data[URL]) {
            notificationIntent.data = Uri.parse(message.data[URL].toString())

            message.data.forEach { (t, u) ->
                notificationIntent.putExtra(t, u)
            }

            notificationIntent.action = Intent.ACTION_VIEW
        }
        return notificationIntent
    }

    override fun onNewToken(token: String) {
        TokenSharedStorage(this).run {
            firebaseToken = token
            hasSentFirebaseToken = false
        }
        Exponea.handleNewToken(this, token)
    }
}
