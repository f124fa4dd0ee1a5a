/*
 * Pays an unpaid order with a card saved on the server. The card is saved for the signed-in phone
 * before the order is placed with paymentType payBox. The complete-payment button on the details
 * screen opens the payment sheet, where the card row is labelled with the last four digits of its
 * masked pan. Choosing it and confirming must make the server mark the order paid, after which the
 * thank-you screen appears.
 */
package kz.zenleria.arbuzkz.payment

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.order.OrderStart.tapCompletePayment
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** PA1 Pay with a saved card: an unpaid order's payment sheet → the saved card → pay: the bank charges it and the order is paid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: on the default small screen the payment sheet's methods push out its button
class PA1SavedCardPaymentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an order is paid with a saved card in one tap`() {
        OrderStart.signedIn(server)
        // Saved with approved = true. The test then expects paying with it to mark the order paid.
        server.saveCard("77001234567", pan = "440043******0004", approved = true)
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("History order complete payment")
            compose.tapCompletePayment()
            // The row's label ends with the masked pan's last four digits, 0004.
            compose.waitForText("Visa •0004")
            compose.onNodeWithText("Visa •0004", substring = true, useUnmergedTree = true).performClick()
            compose.onNodeWithText("Payment •", substring = true, useUnmergedTree = true).performClick()
            // Polls the server, not the UI, for isPaid true.
            compose.waitUntil(10_000) { OrderStart.orderOnShop(server, id).contains("\"isPaid\":true") }
            compose.waitForText("Order checkout thank you")
        }
    }
}
