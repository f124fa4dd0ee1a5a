/*
 * Checks that a card saved on the server for the signed-in customer appears in an unpaid order's
 * payment sheet, next to the online-card method. No payment is made; the test ends once both texts
 * are on screen.
 */
package kz.zenleria.arbuzkz.payment

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** PA2 Saved cards as payment methods: the customer's saved card is offered in an unpaid order's payment sheet. */
@RunWith(RobolectricTestRunner::class)
class PA2SavedCardsListTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a saved card is listed among the payment methods`() {
        OrderStart.signedIn(server)
        // Saved without the approved argument, since nothing is charged in this test.
        server.saveCard("77001234567", pan = "552204******7788")
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("History order complete payment")
            compose.tapCompletePayment()
            compose.waitForText("Card online")
            // The row's label ends with the last four digits of the masked pan.
            compose.waitForText("Visa •7788")
        }
    }
}
