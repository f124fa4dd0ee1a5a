/*
 * Drives the whole app under Robolectric against a ShopServer started for each test. The cart is
 * seeded through the Koin-provided CartService before the activity starts. The test then opens the
 * Basket tab, taps Clear and its confirm button, and checks both the empty-cart text and the
 * server's own cart. Every wait calls tick, so main-thread work posted with a delay gets to run
 * while Compose polls.
 */
package kz.zenleria.arbuzkz.basket

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** BA2 Clear the cart: Clear → confirmation dialog → confirm → the empty cart, on screen and on the server. */
@RunWith(RobolectricTestRunner::class)
class BA2ClearCartTest {

    /**
     * An empty rule that launches no activity itself; the content it inspects comes from the
     * ActivityScenario the test starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started when the test instance is built, so each test method gets its own server, which
     * tearDown closes.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls for up to 10 seconds. Each poll first moves the main looper on 50 ms, then searches
     * the unmerged tree so that text nested inside merged nodes, such as button labels, is also
     * found.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { tick();
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `clear asks for confirmation, then empties the cart`() {
        // Called before the cart is seeded and before the activity is launched, so both of those
        // steps happen after this setup with the test's server.
        AppStart.pointAtShop(server)
        val cart = GlobalContext.get().get<CartService>()
        // Seeds one unit of product 2001 over the network before launch, so the basket opens with
        // a line to clear.
        runBlocking { cart.add(ProductToBasket("2001", 1.0)) }
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Tab basket")
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            waitForText("Milk 3.2% 1 l")

            // Tapping Clear alone empties nothing: the confirmation dialog must appear and be
            // confirmed first.
            compose.onNodeWithTag("button_clear", useUnmergedTree = true).performClick()
            waitForText("Basket clear confirmation title")
            compose.onNodeWithTag("button_clear_confirm", useUnmergedTree = true).performClick()

            waitForText("Basket empty")
            // The empty text alone does not prove the server emptied the cart. Each poll reads the
            // cart back from the server, for up to 10 seconds, until its product list is empty.
            compose.waitUntil(10_000) { tick(); runBlocking { cart.getCart() }.data.cartProducts.data.isEmpty() }
        }
    }
}
