/*
 * Switches the payment type of an unpaid order that was placed for online payment, using the app's
 * payment sheet. The order is placed on the server with paymentType payBox and opened in its
 * details. The complete-payment button there leads to the payment methods. Choosing the courier
 * card method and confirming must change the order on the server and leave it unpaid.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.tapCompletePayment
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O7 Change the payment method of an unpaid online order: details → "complete payment" → card to the courier → the shop switches it. */
@RunWith(RobolectricTestRunner::class)
class O7ChangePaymentMethodTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an unpaid online order switches to card on delivery`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("History order complete payment")
            // Uses tapCompletePayment instead of a plain text match because the same label appears
            // elsewhere. The helper limits the match to the details description.
            compose.tapCompletePayment()
            compose.waitForText("Card to the courier")
            compose.onNodeWithTag("payment_method_cardCourier", useUnmergedTree = true).performClick()
            // The confirm button is matched by substring, since only the prefix of its label is
            // given here.
            compose.onNodeWithText("Payment •", substring = true, useUnmergedTree = true).performClick()
            // The server side is checked first. The thank-you text is awaited next, and isPaid
            // false then confirms that switching the method did not mark the order paid.
            compose.waitUntil(10_000) { OrderStart.orderOnShop(server, id).contains("\"paymentType\":\"cardCourier\"") }
            compose.waitForText("Order checkout thank you")
            assertTrue(OrderStart.orderOnShop(server, id).contains("\"isPaid\":false"))
        }
    }
}
