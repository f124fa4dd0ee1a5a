/*
 * Repeats an order through the UI. An order is placed directly on the server, the order history is
 * opened, and the order is picked by the text of its address row. The repeat goes through the
 * order-again button and the Add to cart confirmation, and success is judged by the server's cart
 * rather than by the screen.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O6 Repeat an order: "order again" in the order details, then "Add to cart", puts the order's products in the shop's cart. */
@RunWith(RobolectricTestRunner::class)
class O6RepeatOrderTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `order again adds the selected products to the cart`() {
        OrderStart.signedIn(server)
        // This uses the default product 1001 in quantity 2.0. The history row is found later by
        // the street joined with the house "10" that placeOrder always sends.
        OrderStart.placeOrder(server, "Abai ave")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrderHistory(null) }
            compose.waitForText("Abai ave, 10")
            compose.onNodeWithText("Abai ave, 10", useUnmergedTree = true).performClick()
            // Waits on the button's tag because the details screen loads only after the click.
            compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("button_order_again")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("button_order_again").performClick()
            compose.waitForText("Add to cart")
            compose.onNodeWithText("Add to cart").performClick()
            // Finishes once the server's cart JSON contains the quoted id "1001", the product
            // placeOrder orders by default. waitForIdle lets pending UI work and its requests run
            // between polls.
            compose.waitUntil(10_000) { compose.waitForIdle(); OrderStart.cartOnShop(server).contains("\"1001\"") }
        }
    }
}
