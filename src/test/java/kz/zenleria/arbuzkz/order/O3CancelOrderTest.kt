/*
 * Cancels a waiting order from its details screen and checks that the shop returns the stock. The
 * stock of product 1001 is read before an order of 3.0 lowers it. The test opens the header menu,
 * picks "cancel", and confirms with "Yes". It then waits until the shop's stock is back to the
 * starting value and the screen shows "Cancelled".
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O3 Cancel an order: details → header menu → cancel → "yes": the shop cancels it and the stock comes back. */
@RunWith(RobolectricTestRunner::class)
class O3CancelOrderTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a waiting order is cancelled from its details`() {
        OrderStart.signedIn(server)
        // The starting stock, to which cancelling must restore the shop exactly.
        val stock = server.stock("1001")
        val id = OrderStart.placeOrder(server, "Abay ave", "1001", 3.0)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("Order details delivery status")
            // The header's overflow menu: the top-right clickable of the details screen.
            val clickables = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("screen_order_details")))
            // Takes the clickables whose top lies within 200 px of the root and picks the one
            // furthest right; index refers to the unfiltered list, so clickables[menu] is that
            // same node.
            val menu = clickables.fetchSemanticsNodes().withIndex()
                .filter { it.value.boundsInRoot.top < 200f }.maxBy { it.value.boundsInRoot.right }.index
            clickables[menu].performClick()
            compose.waitForText("Order details cancel order")
            compose.onNodeWithText("Order details cancel order", useUnmergedTree = true).performClick()
            compose.waitForText("Order details cancel order confirmation")
            compose.onNodeWithText("Yes", useUnmergedTree = true).performClick()
            // The cancel request is asynchronous, so the stock is polled for up to 10 s before the
            // screen is checked.
            compose.waitUntil(10_000) { server.stock("1001") == stock }
            compose.waitForText("Cancelled")
            // A delta of 0.0 demands exactly the starting amount.
            assertEquals(stock, server.stock("1001"), 0.0)
        }
    }
}
