package kz.zenleria.arbuzkz.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A1 Log in with phone + SMS code: the auth link opens the phone screen; the code the shop sent logs the user in. */
@RunWith(RobolectricTestRunner::class)
class A1PhoneLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, closed in
     * tearDown.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Waits up to 10 s for a node with this tag in the unmerged tree. Tags on inner nodes can be
     * lost when nodes are merged.
     */
    private fun waitForTag(tag: String) = compose.waitUntil(10_000) { tick();
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Opens the auth flow as a guest, types [phone] and asks for a code; [then] runs while the flow is open. */
    private fun askCodeFor(phone: String, then: () -> Unit) {
        // The app is pointed at this test's server before the user store is cleared and the
        // activity starts.
        AppStart.pointAtShop(server)
        runBlocking { GlobalContext.get().get<UserRepository>().clearUserData() }
        // setClass sends the VIEW intent straight to TabBarActivity, which reads the auth path and
        // opens the phone screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://auth"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch<TabBarActivity>(link).use {
            waitForTag("field_phone")
            // The tag sits on a container, so the test picks the descendant that accepts text
            // input.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("field_phone")), useUnmergedTree = true).performTextInput(phone)
            compose.onNodeWithTag("button_otp", useUnmergedTree = true).performClick()
            // then runs inside use, while the activity is still alive; after the block the
            // scenario is closed.
            then()
        }
    }

    @Test
    fun `phone and the SMS code log the user in and close the flow`() {
        AppStart.pointAtShop(server)
        val users = GlobalContext.get().get<UserRepository>()
        runBlocking { users.clearUserData() } // a guest (the user store is one per process)
        assertFalse(users.isLoggedIn())
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://auth"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch<TabBarActivity>(link).use {
            waitForTag("field_phone")
            // Eleven digits, a full number for the server.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("field_phone")), useUnmergedTree = true).performTextInput("77001234567")
            compose.onNodeWithTag("button_otp", useUnmergedTree = true).performClick()

            waitForTag("field_otp")
            // The server records the code it would have sent by SMS, so the test can type the real
            // one.
            val code = server.lastSmsCode("77001234567")!!
            compose.onNodeWithTag("field_otp", useUnmergedTree = true).performTextInput(code)

            // Login counts as finished once the OTP screen has gone and the home tab is shown
            // again. The wait is 20 s because this spans the confirm request and the navigation.
            compose.waitUntil(20_000) { tick();
                compose.onAllNodesWithTag("screen_otp", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() &&
                    compose.onAllNodesWithText("Tab home", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // The stored login state may land after the screen changes, so it is awaited on its
            // own.
            compose.waitUntil(10_000) { tick(); users.isLoggedIn() }
        }
    }

    @Test
    fun `the code's lifetime counts down before a new code can be asked for`() {
        askCodeFor("77001234567") {
            waitForTag("field_otp")
            // The shop's code lives 60 s: its countdown stands where the resend button is later.
            compose.waitUntil(5_000) { tick();
                // Matched as a substring, since the countdown text goes on after this prefix.
                compose.onAllNodesWithText("Auth otp timeout format 0", substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // While the countdown shows, the resend button is absent.
            assertTrue(compose.onAllNodesWithTag("button_resend_otp", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun `a number one digit short is marked and no SMS code is requested`() {
        // Ten digits, one fewer than the valid number above.
        askCodeFor("7001234567") {
            compose.waitUntil(10_000) { tick();
                compose.onAllNodesWithText("Checkout phone invalid", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // Give a request that should not be sent the time to reach the shop.
            val asked = runCatching { compose.waitUntil(3_000) { tick(); server.lastSmsCode("7001234567") != null } }.isSuccess
            assertFalse("the shop was asked for a code for an incomplete number", asked)
        }
    }
}
