/*
 * Checks that a Home card's stepper changes the shop's cart. The test taps the Oranges card's plus
 * and polls the server until the cart holds only product "1001". It waits for the minus button to
 * appear and taps it, then polls until the cart is empty. Every poll runs delayed main-thread work
 * first, so debounced cart requests get sent.
 */
package kz.zenleria.arbuzkz.product

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** PR5 Add/remove from any list: the plus then the minus of a Home card's stepper change the shop's cart. */
@RunWith(RobolectricTestRunner::class)
class PR5CardStepperTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A fresh stub shop is started for each test instance, and the teardown closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Reads the cart through the app's CartService as a map from product id to quantity; an empty
     * cart gives an empty map.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    private fun tap(tag: String) {
        // Matches a node that holds both the "Oranges" text and a favorites button; the tag is
        // looked up only inside that card.
        val card = hasAnyDescendant(hasText("Oranges")) and hasAnyDescendant(hasTestTag("button_favorites"))
        compose.onAllNodes(hasTestTag(tag) and hasAnyAncestor(card), useUnmergedTree = true)[0].performScrollTo().performClick()
    }

    @Test fun `the plus adds the product to the cart and the minus takes it out`() {
        AppStart.pointAtShop(server)
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.homeScroll(compose, "Oranges")
            tap("stepper_plus_button")
            // Only the product's id is checked here, not its quantity.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.waitForIdle(); serverCart().keys == setOf("1001") }
            // The minus button exists only once the card holds some amount, so the test waits for
            // it before tapping.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodes(hasTestTag("stepper_minus_button"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            tap("stepper_minus_button")
            // One minus after one plus must take the product out of the cart entirely, not leave a
            // zero quantity.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.waitForIdle(); serverCart().isEmpty() }
        }
    }
}
