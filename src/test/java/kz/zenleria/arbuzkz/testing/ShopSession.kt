/*
 * Builds an authenticated client for tests that talk to the ShopServer outside the app. The
 * constructor fetches an app token and, when a phone is given, asks for a verification SMS. It
 * then reads the code back from the server and replaces the app token with the user's token. The
 * Retrofit declared after it adds the current token to every request. call throws on any reply
 * that is not 2xx, with the status code and body in the message.
 */
package kz.zenleria.arbuzkz.testing

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A client session on the shop stand-in for repository tests: a token from POST v1/auth/token,
 * signed in by phone when [phone] is given, and a Retrofit on the stand-in's url that sends it.
 */
class ShopSession(val server: ShopServer, phone: String? = "77001234567") {

    // As the app's NetworkModule: generated adapters, then Kotlin reflection for the few models without one.
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * An untyped map adapter for the auth replies, which are read as nested maps.
     */
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    /**
     * The same client runs the init calls and is the base of the Retrofit client.
     */
    private val http = OkHttpClient()
    /**
     * Null only during the first call; each sign-in step replaces it.
     */
    private var bearer: String? = null

    /**
     * Throws if read before the token call has succeeded.
     */
    val token: String get() = bearer!!

    /**
     * Order matters: the token request goes without an Authorization header, and the later steps
     * send the app token until the user token replaces it.
     */
    init {
        bearer = call(Request.Builder().url(server.url + "v1/auth/token")
            .post(FormBody.Builder().add("consumer", "test").add("key", "test").build()))
            .data()["token"] as String
        if (phone != null) {
            // Starts phone verification, and lastSmsCode then reads the code back from the server
            // instead of from a phone.
            call(Request.Builder().url(server.url + "v1/user/verification/phone?phone=$phone").get())
            val body = """{"phone":"$phone","otp":"${server.lastSmsCode(phone)}"}"""
            val jwt = call(Request.Builder().url(server.url + "v1/user/auth/mobile")
                .post(body.toRequestBody("application/json".toMediaType()))).data()["jwt"] as Map<*, *>
            // The user token in data.jwt.token replaces the app token for all later requests.
            bearer = jwt["token"] as String
        }
    }

    /**
     * Declared after init, so it is built once bearer is set. The interceptor reads token on every
     * request, so it always sends the current value.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(http.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /**
     * Inline and reified, so callers can write service<SubscriptionService>() without passing a
     * class.
     */
    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /**
     * Sends the current bearer, if there is one, and returns the parsed JSON body.
     */
    private fun call(request: Request.Builder): Map<String, Any?> {
        bearer?.let { request.header("Authorization", "Bearer $it") }
        http.newCall(request.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // Any status that is not 2xx throws IllegalStateException with the status code and the
            // body text.
            check(response.isSuccessful) { "${response.code}: $text" }
            return mapAdapter.fromJson(text)!!
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.data() = this["data"] as Map<String, Any?>
}
