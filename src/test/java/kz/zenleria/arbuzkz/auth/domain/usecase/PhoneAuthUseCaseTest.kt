/*
 * Builds the auth networking by hand against a ShopServer: EnvironmentKit for the endpoint,
 * TokenSharedStorage with AccessTokenInterceptor, Retrofit, and a DataStore-backed
 * UserRepositoryImpl in a temp folder. Requesting an OTP leaves an anonymous token in storage. A
 * wrong code must fail without changing that token or signing anyone in. The server's real code
 * must replace the token with the user's JWT and save the user as signed in by phone.
 */
package kz.zenleria.arbuzkz.auth.domain.usecase

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.AuthMethod as AuthMethodProto
import kz.zenleria.arbuzkz.auth.data.AuthAPIRepository
import kz.zenleria.arbuzkz.core.network.AuthService
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.network.interceptor.AccessTokenInterceptor
import kz.zenleria.arbuzkz.core.network.interceptor.JSONLogger
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.core.storage.UserSerializer
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.user.data.UserRepositoryImpl
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A1 (data side): request an SMS code, confirm it; the user's token replaces the anonymous one
 * and the user is saved as signed in by phone. A wrong code fails and keeps the session as it was.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthUseCaseTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = ShopServer().start()
    /**
     * DataStore runs in this scope, and tearDown cancels it before the server closes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    @Test
    fun confirmedCodeSavesUserTokenAndUser() = runBlocking {
        val moshi = Moshi.Builder().build()
        val environmentKit = EnvironmentKit(moshi, context.getSharedPreferences("ENVIRONMENT", Context.MODE_PRIVATE))
        // Points the environment at the local server, and the Retrofit base URL below is read from
        // it.
        environmentKit.changeEnvironment(server.url, "android", "secret")
        val tokenStorage = TokenSharedStorage(context)
        // Sets the storage-package token holder to this storage, so code that reads that holder
        // sees the same tokens the interceptor writes.
        token = tokenStorage
        // AccessTokenInterceptor handles the token on every request, and the logger prints full
        // JSON bodies.
        val client = OkHttpClient.Builder()
            .addInterceptor(AccessTokenInterceptor(environmentKit, tokenStorage))
            .addInterceptor(HttpLoggingInterceptor(JSONLogger()).apply { level = HttpLoggingInterceptor.Level.BODY })
            .build()
        val service = Retrofit.Builder()
            .baseUrl(environmentKit.currentEnvironment.endpoint)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
            .create(AuthService::class.java)
        val authRepository = AuthAPIRepository(service)
        val userRepository = UserRepositoryImpl(
            DataStoreFactory.create(UserSerializer, scope = scope, produceFile = { File(folder.root, "user.pb") })
        )
        val phone = "77001234567"

        // The OTP request leaves an anonymous token in storage, so there is something for the
        // later steps to compare against.
        val otp = RequestPhoneOTPUseCase(authRepository)(phone)
        assertEquals("success", otp.getOrThrow().result)
        val anonymousToken = tokenStorage.token
        assertNotNull(anonymousToken)

        val confirm = ConfirmPhoneOTPUseCase(authRepository, userRepository)
        // "0000" is not the code the server sent, so the confirm fails and both the token and the
        // login state stay as they were.
        assertTrue(confirm(phone, "0000").isFailure)
        assertEquals(anonymousToken, tokenStorage.token)
        assertTrue(!userRepository.isLoggedIn())

        val auth = confirm(phone, server.lastSmsCode(phone)!!).getOrThrow()

        // The JWT from the confirm response is now the stored token, and it differs from the
        // anonymous one.
        val userToken = auth.data.jwt!!.token
        assertEquals(userToken, tokenStorage.token)
        assertNotEquals(anonymousToken, userToken)
        assertTrue(userRepository.isLoggedIn())
        assertEquals(auth.data.userId, userRepository.user.id)
        assertEquals(phone, userRepository.user.phone)
        // The saved user keeps the id from the response, the phone used and the phone auth method.
        assertEquals(AuthMethodProto.Phone, userRepository.user.authMethod)
    }
}
