/*
 * Sends the stored Firebase push token to the push endpoint once, ahead of ordinary traffic, then
 * forwards each request unchanged. The POST runs only when the token has not been sent yet and
 * both a push token and an access token exist. It goes through the same chain with the access
 * token as a bearer header. Only a 2xx reply sets hasSentFirebaseToken, so any other reply means
 * the next request tries again. Exceptions are not caught here, unlike in BaseInterceptor
 * subclasses.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import java.io.IOException

import kz.zenleria.arbuzkz.core.network.Environment
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.TokenStorage

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class PushTokenInterceptor(
    environmentKit: EnvironmentKit,
    private val tokenStorage: TokenStorage
) : Interceptor {

    private val environment: Environment = environmentKit.currentEnvironment
    private val pushTokenURL: String = "${environment.endpoint}v1/push/token"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        synchronized(this) {
            if (tokenStorage.hasSentFirebaseToken.not() && tokenStorage.firebaseToken.isNullOrEmpty().not() &&
                tokenStorage.token.isNullOrEmpty().not()) {
                val tokenRequest = Request.Builder()
                    .url(pushTokenURL)
                    .post(FormBody.Builder()
                        .add("token", tokenStorage.firebaseToken.toString())
                        .add("notification_enabled", tokenStorage.notificationEnabled.toString())
                        .build())
                    .addHeader("Authorization", "Bearer ${tokenStorage.token}")
                    .build()
                val tokenUpdatingResponse: Response

                tokenUpdatingResponse = chain.proceed(tokenRequest)

                if (tokenUpdatingResponse.isSuccessful) {
                    tokenStorage.hasSentFirebaseToken = true
                }

                // Closing releases the connection, since the reply body is never read.
                tokenUpdatingResponse.close()
            }
        }

        val request = chain.request()

        return chain.proceed(request)
    }
}
