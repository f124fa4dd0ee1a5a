package kz.zenleria.arbuzkz.push

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.exponea.sdk.Exponea
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.push.firebase.FirebasePushService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * PU2 Register the push token: a new FCM token is stored as not yet sent (the push-token
 * interceptor sends it with the next request) and handed to Bloomreach.
 */
@RunWith(RobolectricTestRunner::class)
class PU2PushTokenTest {

    @Test
    fun `a new token is kept to be sent and given to Bloomreach`() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val storage = TokenSharedStorage(context)
        storage.hasSentFirebaseToken = true

        Robolectric.buildService(FirebasePushService::class.java).create().get().onNewToken("fcm-token-1")

        assertEquals("fcm-token-1", storage.firebaseToken)
        assertFalse(storage.hasSentFirebaseToken)
        assertEquals("fcm-token-1", Exponea.lastToken)
    }
}
