/*
 * Builds an OkHttp client with the access-token, push-token, app-version and logging interceptors,
 * then calls the local ShopServer while no token is stored. The request for the city list must
 * return that list. Afterwards TokenSharedStorage must hold a token that the request sent as a
 * Bearer header. A second request must reuse the token. EnvironmentKit is switched to the server's
 * URL before the client is built.
 */
package kz.zenleria.arbuzkz.core.network.interceptor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CR2: a request without a token gets an anonymous token from v1/auth/token first, then goes on
 * with it (the client is put together in the order of NetworkModule).
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenInterceptorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun requestWithoutTokenFetchesAnonymousTokenAndThenSucceedsWithIt() {
        val environmentKit = EnvironmentKit(
            Moshi.Builder().build(),
            context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE),
        )
        environmentKit.changeEnvironment(server.url, "android", "secret")
        val tokenStorage = TokenSharedStorage(context)
        // Precondition: no token is stored, so the interceptor must fetch one; null and empty both
        // count as missing.
        assertTrue(tokenStorage.token.isNullOrEmpty())

        // Application interceptors run in the order they are added, so the access-token
        // interceptor wraps the others and the logger runs last.
        val client = OkHttpClient.Builder()
            .addInterceptor(AccessTokenInterceptor(environmentKit, tokenStorage))
            .addInterceptor(PushTokenInterceptor(environmentKit, tokenStorage))
            .addInterceptor(AppVersionHeaderInterceptor(context))
            .addInterceptor(HttpLoggingInterceptor(JSONLogger()).apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()

        client.newCall(Request.Builder().url(server.url + "v1/cities").build()).execute().use { response ->
            assertEquals(200, response.code)
            // string() consumes the body once, inside use, which then closes the response.
            val body = response.body!!.string()
            // The answer is the city list, not the token response.
            assertTrue(body, body.contains("\"data\":["))
            // No "token" key shows the token response was not returned in place of the request's
            // own answer.
            assertFalse(body, body.contains("\"token\""))
            val token = tokenStorage.token
            assertFalse(token.isNullOrEmpty())
            // The header is read from response.request, the request that produced this response,
            // and must carry the stored token.
            assertEquals("Bearer $token", response.request.header("Authorization"))
        }

        // The next request reuses the stored token.
        val stored = tokenStorage.token
        client.newCall(Request.Builder().url(server.url + "v1/shop/store").build()).execute().use { response ->
            assertEquals(200, response.code)
            // An unchanged stored token shows no second token fetch replaced it.
            assertEquals(stored, tokenStorage.token)
        }
    }
}
