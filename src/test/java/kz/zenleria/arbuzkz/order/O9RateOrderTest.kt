/*
 * Rates an order through the prompt the app shows on start, then checks what the server stored.
 * The order's status is changed on the server before launch so the prompt appears. The test picks
 * the top star, a reason chip and a comment from the comments sheet, then sends. The server must
 * hold 10 as the rate, and a comment that starts with the typed text followed by the chip's label,
 * each ending in "; ".
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** O9 Rate a delivered order: the app asks for a rating on start → 5 stars → a reason chip → a comment → send: the shop gets all three. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: on the default small screen the comment field covers the chips
class O9RateOrderTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a delivered order is rated from its details`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave")
        // Set before the activity launches, because the rating prompt is decided when the app
        // starts.
        server.setOrderStatus(id, 4)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The app asks a signed-in customer to rate the latest delivered order (the NPS prompt, M6).
            compose.waitForText("Order rate initial title")
            // The star is the picture above its label.
            compose.onNodeWithText("Order rate perfect", useUnmergedTree = true).performTouchInput { click(Offset(centerX, -30f)) }
            compose.waitForText("Order rate option good courier")
            // The chip label can exist in more than one node, so the first one is tapped.
            compose.onAllNodesWithText("Order rate option good courier", useUnmergedTree = true)[0].performClick()
            // Opens the comments sheet, whose Done button is awaited next.
            compose.onAllNodesWithText("Order rate comment")[0].performClick()
            compose.waitForText("Done")
            // The comments sheet's content is composed twice (BaseComposeFragment): the first copy is used.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("Fast and friendly")
            // Done exists in both composed copies of the sheet. The first copy's button closes it,
            // matching the field the text was typed into.
            compose.onAllNodesWithText("Done")[0].performClick()
            // The typed comment appearing on the rating screen shows that the sheet passed it back
            // before sending.
            compose.waitForText("Fast and friendly")
            compose.onNodeWithText("Order rate send", useUnmergedTree = true).performClick()
            compose.waitForText("Order rate success title")
            // orderRating returns the stored rate and comment as a pair. The !! fails the test if
            // the server has no rating for this id.
            val (rate, comment) = server.orderRating(id)!!
            assertEquals(10, rate)
            // startsWith leaves unchecked whatever follows the chip's "; ", and the full comment
            // serves as the failure message.
            assertTrue(comment, comment.startsWith("Fast and friendly; Order rate option good courier; "))
        }
    }
}
