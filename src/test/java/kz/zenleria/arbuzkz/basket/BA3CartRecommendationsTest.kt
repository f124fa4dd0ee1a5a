/*
 * Checks the cart's recommendation carousel end to end. Kefir is added from its category through
 * the catalog helpers, the server cart is polled until it holds exactly that product, and then the
 * Basket tab is opened. The cart list is scrolled far enough to bring the carousel into view, and
 * the test asserts that no product card offers kefir. Tapping milk's plus must then leave both
 * products at quantity 1 on the server. serverCart and the waits read fresh state on every poll
 * instead of keeping a copy.
 */
package kz.zenleria.arbuzkz.basket

import android.os.Looper
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.catalog.CatalogStart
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

/** BA3 Cart recommendations: under the cart lines the "add to your order" carousel shows the shop's combo for the cart; a card's + adds it. */
@RunWith(RobolectricTestRunner::class)
class BA3CartRecommendationsTest {

    /**
     * An empty rule; its content comes from the ActivityScenario that the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server per test method, started when the instance is built and closed in tearDown.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Moves the main looper's clock on 50 ms, so delayed work posted to the main thread runs
     * between Compose polls.
     */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Reads the cart from the server through the app's own CartService, keyed by product id. If an
     * id appeared twice, associate would keep only its last quantity.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) { tick();
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the cart shows recommendations for its products and plus on one adds it to the cart`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // Kefir goes to the cart from its category, then the cart opens.
            CatalogStart.openCategory(compose, "Dairy and eggs", "Kefir 2.5% 900 ml")
            CatalogStart.tapPlus(compose, "Kefir 2.5% 900 ml")
            // The whole map must be equal, which means nothing else entered the cart. A double
            // tap, for example, would give 2002 to 2.0 and the wait would go on.
            compose.waitUntil(10_000) { tick(); serverCart() == mapOf("2002" to 1.0) }
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()

            // The shop's combo for kefir is the rest of Dairy and eggs: milk, cheese, eggs.
            waitForText("Basket recommendations title")
            // To the end of the cart's list: the carousel clears the checkout bar.
            compose.onNodeWithTag("list_components").performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 10_000f) }
            // Cheddar showing up proves the carousel was laid out after the scroll.
            waitForText("Cheddar cheese 200 g")
            // Only nodes tagged product_card that have the kefir title somewhere below them count;
            // plain kefir text elsewhere on the screen does not.
            val kefirCard = hasTestTag("product_card") and hasAnyDescendant(hasText("Kefir 2.5% 900 ml"))
            assert(compose.onAllNodes(kefirCard, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) // what is in the cart is not offered

            // The milk card is in the carousel, so tapPlus scrolls it into view and then taps the
            // plus on its stepper.
            CatalogStart.tapPlus(compose, "Milk 3.2% 1 l")
            // Both products at 1.0 shows that the plus added milk and left kefir's line unchanged.
            compose.waitUntil(10_000) { tick(); serverCart() == mapOf("2002" to 1.0, "2001" to 1.0) }
        }
    }
}
