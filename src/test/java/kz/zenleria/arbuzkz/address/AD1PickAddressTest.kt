/*
 * Drives the whole app under Robolectric against a local ShopServer stub. The user is signed in, a
 * store is chosen and two addresses are saved through the server before TabBarActivity starts.
 * Each test opens the address selector from the header node tagged home_address. Results are
 * checked both in the server's session meta and on screen. Waits advance Compose and the main
 * looper together, because Robolectric runs work posted to the main looper only when the test
 * advances it.
 */
package kz.zenleria.arbuzkz.address

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AD1: a signed-in customer with two saved addresses taps the Home header's address, the selector
 * lists both, and picking the second makes it the shop's session address and the header's text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AD1PickAddressTest {

    /**
     * The empty rule starts no activity itself; each test launches TabBarActivity through
     * ActivityScenario, and the rule finds its compose hierarchy.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started in the field initializer, and JUnit creates a new instance for each test, so each
     * test gets a fresh server, which tearDown closes.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Talks to the stub directly, as a GET with no body or a POST with one, to seed or inspect
     * shop state beside the UI.
     */
    private fun shop(path: String, body: String? = null) = OrderStart.send(server, path, if (body == null) "GET" else "POST", body)

    /**
     * Each poll idles Compose, then advances the main looper by 200 ms so delayed tasks run, and
     * stops once any node's text contains the given text. It fails after 10,000 ms.
     */
    private fun settleUntilShown(text: String) = compose.waitUntil(10_000) {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Saves Home and Work for a signed-in user and opens the address selector from Home's header; [then] runs there. */
    private fun openSelectorWithHomeAndWork(then: () -> Unit) {
        OrderStart.signedIn(server)
        // The store the onboarding city picker would have chosen (Home's header waits for one).
        runBlocking { GlobalContext.get().get<SelectStoreUseCase>()("1").getOrThrow() }
        shop("v1/user/address", """{"name":"Home","cityId":"1","street":"Abay Avenue","house":"10","geopoint":"76.945465,43.240978","isMain":true}""")
        shop("v1/user/address", """{"name":"Work","cityId":"1","street":"Dostyk Avenue","house":"5","geopoint":"76.957,43.233"}""")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The header node exists only after the session and store have loaded, so the click
            // waits for it.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("home_address").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("home_address").performClick()
            // Runs inside use, so the checks finish before the scenario closes the activity.
            then()
        }
    }

    @Test
    fun `picking the second saved address makes it the session address`() {
        openSelectorWithHomeAndWork {
            // Both saved addresses must be listed before the second one is picked.
            settleUntilShown("Home")
            settleUntilShown("Work")
            compose.onNodeWithText("Work").assertIsDisplayed().performClick()
            // The pick counts only once the server's session meta holds the second address's
            // street; the screen is checked after that.
            compose.waitUntil(10_000) { shop("v1/auth/meta").contains("Dostyk Avenue") }
            settleUntilShown("Dostyk Avenue")
            compose.onNodeWithTag("home_address").assertTextContains("Dostyk Avenue", substring = true)
        }
    }

    @Test
    fun `a pick the shop fails to save shows the saved addresses again`() {
        openSelectorWithHomeAndWork {
            settleUntilShown("Work")
            // From here the stub fails the request that saves the session address, so the click's
            // save fails.
            server.failRequests("POST v1/auth/meta/address")
            compose.onNodeWithText("Work").performClick()
            // The list stands in shimmer rows while the pick is saved, and comes back when it fails.
            settleUntilShown("Work")
            // assertIsDisplayed also fails on a node that exists but is not shown, so this proves
            // the list really came back.
            compose.onNodeWithText("Work").assertIsDisplayed()
        }
    }
}
