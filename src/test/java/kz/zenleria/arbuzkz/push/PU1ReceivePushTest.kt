/*
 * Feeds RemoteMessage objects straight into a FirebasePushService created by Robolectric and
 * inspects what the NotificationManager shadow holds. The messages are built from a Bundle with
 * the key layout FCM uses, so the gcm.n.* entries form the notification part. One test includes
 * those entries and checks the posted notification and its PendingIntent; the other leaves them
 * out and checks that nothing was posted.
 */
package kz.zenleria.arbuzkz.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.push.firebase.FirebasePushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PU1 Receive a push: a message with a notification part is shown, and tapping it opens
 * TabBarActivity with the message's url as the deep link; data-only messages show nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PU1ReceivePushTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Under Robolectric this manager keeps posted notifications in memory, and its shadow lists
     * them.
     */
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A message as FCM delivers it: data entries beside the notification's gcm.n.* keys. */
    private fun message(vararg entries: Pair<String, String>) = RemoteMessage(bundleOf(*entries))

    @Test
    fun `a push is shown and opens its url in TabBarActivity`() {
        // create() runs the service's onCreate, so the service is set up as it would be when FCM
        // calls it.
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()

        service.onMessageReceived(
            message("url" to "zenleria://catalog", "gcm.n.e" to "1", "gcm.n.title" to "Fresh melons", "gcm.n.body" to "Delivered today")
        )

        // single() also fails if more than one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Fresh melons", shown.extras.getCharSequence("android.title").toString())
        assertEquals("Delivered today", shown.extras.getCharSequence("android.text").toString())
        // savedIntent is the Intent the PendingIntent was built from, so the tap target is checked
        // without sending it.
        val intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals(TabBarActivity::class.java.name, intent.component!!.className)
        assertEquals("zenleria://catalog", intent.dataString)
        // The url travels both as the intent's data and as an extra named "url".
        assertEquals("zenleria://catalog", intent.getStringExtra("url"))
    }

    @Test
    fun `a data-only push shows nothing`() {
        val service = Robolectric.buildService(FirebasePushService::class.java).create().get()

        service.onMessageReceived(message("url" to "zenleria://catalog"))

        // Without the notification entries, the same url leads to no notification at all.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
