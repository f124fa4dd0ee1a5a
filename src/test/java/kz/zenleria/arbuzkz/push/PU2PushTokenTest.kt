/*
 * Starts from a storage flag saying a token was already sent, then delivers a new token to
 * FirebasePushService. The service must overwrite the stored token, clear the flag and pass the
 * token to Exponea. Launching TabBarActivity then makes the app issue requests. The test waits
 * until the flag is set again and checks the server's record of push tokens.
 */
package kz.zenleria.arbuzkz.push

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.exponea.sdk.Exponea
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.push.firebase.FirebasePushService
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * PU2 Register the push token: a new FCM token is stored as not yet sent and handed to Bloomreach;
 * the push-token interceptor sends it to the shop (as a form) before the app's next request, once.
 */
@RunWith(RobolectricTestRunner::class)
class PU2PushTokenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `a new token is given to Bloomreach and sent to the shop before the next request`() {
        AppStart.pointAtShop(server)
        val context: Context = ApplicationProvider.getApplicationContext()
        val storage = TokenSharedStorage(context)
        // Setting the flag to true first lets the test prove that onNewToken clears it, rather
        // than finding it false by default.
        storage.hasSentFirebaseToken = true

        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("fcm-token-1")

        assertEquals("fcm-token-1", storage.firebaseToken)
        assertFalse(storage.hasSentFirebaseToken)
        assertEquals("fcm-token-1", Exponea.lastToken)

        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The shop's answer marks the token sent, so that it is not posted again before every request.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); storage.hasSentFirebaseToken }
            // The server's map holds each token it received with a Boolean; only the new token may
            // appear.
            assertEquals(mapOf("fcm-token-1" to true), server.pushTokens())
        }
    }
}
