/*
 * Adds a bearer token to requests bound for the current environment's endpoint, first obtaining an
 * anonymous token when TokenStorage holds none. interceptSafe filters by URL. Under a coroutine
 * Mutex it then calls fetchAnonymousToken, which posts the consumer and secret through
 * makeTokenPostRequest and stores data.token from the JSON reply. proceedWithToken then sends the
 * original request with an Authorization header. runBlocking lets OkHttp's blocking thread wait on
 * the suspending lock, so concurrent requests queue behind the one that is fetching.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import java.io.ByteArrayOutputStream

import kz.zenleria.arbuzkz.core.network.Environment
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.TokenStorage

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class AccessTokenInterceptor(
    environmentKit: EnvironmentKit,
    private val tokenStorage: TokenStorage,
) : BaseInterceptor() {

    private val environment: Environment = environmentKit.currentEnvironment
    private val tokenURL: String = "${environment.endpoint}v1/auth/token"
    private val mutex: Mutex = Mutex()

    override fun interceptSafe(chain: Interceptor.Chain): Response = runBlocking {
        val request = chain.request()

        // A plain substring test over the full URL; calls to other hosts go on without a header
        // and without taking the lock.
        if (!request.url.toString().contains(environment.endpoint)) {
            return@runBlocking chain.proceed(request)
        }

        // Only one request at a time may fetch the anonymous token
        mutex.withLock {
            // Checked inside the lock so requests that waited see the token stored by the first
            // one and skip a second fetch.
            if (tokenStorage.token.isNullOrEmpty()) {
                fetchAnonymousToken(chain)
            }
        }

        proceedWithToken(chain, tokenStorage.token ?: "")
    }

    /**
     * Stores the anonymous token; the original request then goes on with it.
     */
    private fun fetchAnonymousToken(chain: Interceptor.Chain) {
        val response = makeTokenPostRequest(chain)

        try {
            val responseOutputStream = ByteArrayOutputStream()
            // With no body nothing is written, and the JSON parse below throws, which lands in the
            // catch.
            response.body?.bytes()?.let {
                responseOutputStream.write(it)
            }

            response.close()

            val userJsonObject = JSONObject(responseOutputStream.toString())
            val data = userJsonObject.optJSONObject("data")
            // optString gives "" when the key is absent, and a missing data object stores null;
            // either way the next request fetches again.
            tokenStorage.token = data?.optString("token")

        } catch (e: Exception) {
            response.close()

            // A failure leaves the token unset, so the next request fetches it again.
            return
        }
    }

    private fun makeTokenPostRequest(chain: Interceptor.Chain): Response {
        val formBody = FormBody.Builder()
            .add(CONSUMER_BODY, environment.consumer)
            .add(KEY_BODY, environment.secret)
            .build()

        val tokenRequest = Request.Builder()
            .url(tokenURL)
            .post(formBody)
            .build()

        return chain.proceed(tokenRequest)
    }

    private fun proceedWithToken(chain: Interceptor.Chain, token: String): Response {
        val originalRequest = chain.request()

        val requestWithToken =
            originalRequest.newBuilder()
                .addHeader(AUTHORIZATION_HEADER, "$BEARER_HEADER $token")
                .method(originalRequest.method, originalRequest.body)
                .build()

        val response = chain.proceed(requestWithToken)

        return response
    }

    companion object {
        private const val CONSUMER_BODY = "consumer"
        private const val KEY_BODY = "key"
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val BEARER_HEADER = "Bearer"
    }
}
