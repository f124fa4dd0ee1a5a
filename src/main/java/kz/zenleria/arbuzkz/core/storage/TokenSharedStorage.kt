/*
 * Implements TokenStorage on the private "token_storage" SharedPreferences. It holds the auth
 * token, the Firebase token and its sent flag, and a client UUID. It also reads the claims from
 * the auth token's middle part and gets the notification setting from NotificationManagerCompat.
 */
package kz.zenleria.arbuzkz.core.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.util.UUID
import androidx.core.app.NotificationManagerCompat
import kotlin.reflect.full.createInstance
import unnamed.decodeBase64

class TokenSharedStorage(private val context: Context) : TokenStorage {

    companion object {

        private const val SHARED_PREF_NAME = "token_storage"
        private const val TOKEN = "token"
        private const val UUID_NAME = "clientUUID"

        private const val FIREBASE_TOKEN = "firebase_token"
        private const val FIREBASE_TOKEN_SENT = "firebase_token_sent"

    }

    private val sp: SharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)

    /**
     * In-memory copy of the UUID, filled on the first uuid() call.
     */
    private var clientUUID: String? = null

    fun clearData(): Boolean {
        // commit writes synchronously and returns whether the write succeeded.
        return sp.edit().clear().commit()
    }

    override var firebaseToken: String?
        get() = sp.getString(FIREBASE_TOKEN, null)
        set(value) {
            sp.edit {
                putString(FIREBASE_TOKEN, value)
            }
        }

    override var hasSentFirebaseToken: Boolean
        get() = sp.getString(FIREBASE_TOKEN_SENT, null) != null
        set(value) {
            // True is stored as "true". False stores null, which removes the key, so the getter
            // only checks whether the key exists.
            val token = if (value) value.toString() else null
            sp.edit().putString(FIREBASE_TOKEN_SENT, token).commit()
        }

    override val notificationEnabled: Boolean get() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    override var token: String?
        get() = sp.getString(TOKEN, null)
        set(value) {
            sp.edit {
                putString(TOKEN, value)
            }
        }

    // Falls back to a default instance when the token body can't be parsed.
    override fun jwtTokenData(): JwtTokenData {
        val default = JwtTokenData::class.createInstance()
        // A token with exactly three dot-separated parts gives its body, so "h.b.s" yields "b".
        // Any other shape yields an empty body.
        return (token.orEmpty().split('.')
            .takeIf { it.size == 3 }
            ?.let { (header, body, signature) ->
                Triple(
                    first = header,
                    second = body,
                    third = signature
                )
            } ?: Triple(
            first = "",
            second = "",
            third = ""
        )).second
            .let {
                val bodyDecoded = it.decodeBase64(StandardCharsets.UTF_8)
                // Gson errors, and a null result, both fall back to default.
                runCatching { Gson().fromJson(bodyDecoded, JwtTokenData::class.java) }.getOrNull() ?: default
            }
    }

    override fun uuid(): String {
        // The UUID comes from the cache, then from preferences, and only if both are missing is a
        // new random one made and saved, so it stays the same across launches.
        if (clientUUID == null) {
            clientUUID = sp.getString(UUID_NAME, null) ?: UUID.randomUUID().toString().also { id ->
                sp.edit { putString(UUID_NAME, id) }
            }
        }
        return clientUUID!!
    }
}
