/*
 * Walks a first run through login up to the notification prompt. It checks that accepting the
 * prompt registers the push token with the opt-in on a local ShopServer. The order of setup
 * matters: the user and an address are created on the server over HTTP, the Koin environment is
 * pointed at the server, the onboarding and user stores are cleared and a push token is planted,
 * all before the activity launches. The UI steps then follow the login flow by test tags, each
 * guarded by waitFor, which moves the main looper clock and prints the screen texts on a timeout.
 */
package kz.zenleria.arbuzkz.main

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.storage.TokenSharedStorage
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * M7 Notification permission prompt: when onboarding ends (here by logging in as a user who
 * already has an address) the app asks once to allow notifications; "Ok" sends the push token
 * with the opt-in to the shop.
 */
@RunWith(RobolectricTestRunner::class)
class M7NotificationPromptTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Moves the Robolectric main looper forward by 50 ms, so delayed posts and animations progress
     * on each poll.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Runs tick before every check. On timeout it prints what the screen shows and rethrows, so
     * the failure keeps its cause.
     */
    private fun waitFor(what: () -> Boolean) = try {
        compose.waitUntil(15_000) { tick(); what() }
    } catch (e: Throwable) {
        println("==== screen: " + AppStart.screenTexts(compose)); throw e
    }

    /**
     * useUnmergedTree also finds texts held inside merged nodes, such as a button's label.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun `the end of onboarding asks for notifications and Ok sends the opt-in`() {
        val phone = "77001234567"
        val session = ShopSession(server, phone) // the user already has an address on the shop
        // A plain OkHttp call with the session's bearer token creates the address on the server
        // before the app starts. The response is closed without being checked.
        OkHttpClient().newCall(Request.Builder().url(server.url + "v1/user/address")
            .post("""{"cityId":"1","street":"Abay ave","house":"10","geopoint":"43.238,76.945"}""".toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer ${session.token}").build()).execute().close()
        val koin = GlobalContext.get()
        // Points the app's network layer at the server URL; this must happen before the launch so
        // the first requests go there.
        koin.get<kz.zenleria.arbuzkz.core.network.EnvironmentKit>().changeEnvironment(server.url, "zenleria-android", "test")
        @Suppress("UNCHECKED_CAST") // a first run: the onboarding and user stores are one per process
        val store = OnBoardingManager::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
            .get(koin.get<OnBoardingManager>()) as DataStore<Preferences>
        // Both clears run inside runBlocking, so they finish before the launch; a stored
        // onboarding state or user left in place could change the flow.
        runBlocking { store.edit { it.clear() }; koin.get<UserRepository>().clearUserData() }
        // The planted token is what the prompt's Ok must send, and it is the key checked at the
        // end.
        TokenSharedStorage(ApplicationProvider.getApplicationContext()).firebaseToken = "fcm-token-7"
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitFor { shown("Auth login to profile") }
            compose.onNodeWithText("Auth login to profile", useUnmergedTree = true).performClick()
            waitFor { compose.onAllNodesWithTag("field_phone", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // The tag sits on the phone field's container, so the node that accepts text is
            // matched as a descendant of it.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("field_phone")), useUnmergedTree = true).performTextInput(phone)
            compose.onNodeWithTag("button_otp", useUnmergedTree = true).performClick()
            waitFor { compose.onAllNodesWithTag("field_otp", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // The server records the SMS code it sent; the !! fails the test if no code was issued
            // for this phone.
            compose.onNodeWithTag("field_otp", useUnmergedTree = true).performTextInput(server.lastSmsCode(phone)!!)

            waitFor { shown("Messages notification title") }
            compose.onNodeWithText("Ok", useUnmergedTree = true).performClick()
            // Waits for the server to receive the token, because nothing here blocks until the
            // send after Ok completes.
            waitFor { server.pushTokens().isNotEmpty() }
            // Onboarding's end leaves the app on Home, not closed.
            it.onActivity { a -> assertFalse("the activity finished after onboarding", a.isFinishing) }
            waitFor { shown("Discounts") }
        }
        // The map must hold exactly one entry: the planted token with the opt-in set to true.
        assertEquals(mapOf("fcm-token-7" to true), server.pushTokens())
    }
}
