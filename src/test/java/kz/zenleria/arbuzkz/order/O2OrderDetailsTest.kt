/*
 * Places an order and marks it paid on the shop, then opens the order history directly and taps
 * the order by its address. The details must show the delivery status and the paid label. The
 * products are checked by scrolling the details screen's first scrollable container until a node
 * containing "Lemons" is found; performScrollToNode fails the test if there is no such node.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** O2 Order details: tapping an order in the history opens its details with its payment state and products. */
@RunWith(RobolectricTestRunner::class)
class O2OrderDetailsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an order from the list shows its status and products`() {
        OrderStart.signedIn(server)
        // placeOrder returns the id that markOrderPaid needs, so the details open already paid.
        server.markOrderPaid(OrderStart.placeOrder(server, "Dostyk ave", "1002", 3.0))
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrderHistory(null) }
            compose.waitForText("Dostyk ave, 10")
            compose.onNodeWithText("Dostyk ave, 10", useUnmergedTree = true).performClick()
            compose.waitForText("Order details delivery status")
            compose.waitForText("Label paid")
            // Limited to scrollable nodes inside the details screen; [0] takes the first such
            // container, which the product search then scrolls.
            compose.onAllNodes(hasScrollAction() and hasAnyAncestor(hasTestTag("screen_order_details")))[0]
                .performScrollToNode(hasText("Lemons", substring = true))
        }
    }
}
