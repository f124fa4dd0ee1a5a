/*
 * Checks the PayBox path for an order placed unpaid with the payBox type. The payBox method is
 * picked in the payment sheet, and the app must load into a WebView the page URL the shop returns
 * for this order. The test then marks the order paid on the server and plays the page's return by
 * calling the WebView client's onPageStarted with the success URL. That return must lead to the
 * success screen.
 */
package kz.zenleria.arbuzkz.order

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.tapCompletePayment
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O11 Pay through the PayBox page: unpaid order → "card online" → the PayBox page opens; its success return shows the order paid. */
@RunWith(RobolectricTestRunner::class)
class O11PayBoxPaymentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an order is paid on the PayBox page`() {
        OrderStart.signedIn(server)
        // placeOrder returns the shop's id for the order, which both the details screen and the
        // page URL use.
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("History order complete payment")
            compose.tapCompletePayment()
            compose.waitForText("Card online")
            compose.onNodeWithTag("payment_method_payBox", useUnmergedTree = true).performClick()
            compose.onNodeWithText("Payment •", substring = true, useUnmergedTree = true).performClick()
            var page: WebView? = null
            // Polls until some WebView in the activity has loaded a URL, with waitForIdle letting
            // the payment request and the screen settle between checks.
            compose.waitUntil(10_000) {                                   // POST v1/payment/paybox/order
                compose.waitForIdle()
                // webViews() gathers the activity's WebViews; a null lastLoadedUrl means nothing
                // has been loaded into that view yet.
                scenario.onActivity { a -> page = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
                page != null
            }
            // The expected URL ends with the order id, so the page shown belongs to this order.
            assertEquals(server.url + "v1/payment/stand-in/order-$id", shadowOf(page!!).lastLoadedUrl)
            server.markOrderPaid(id)                                      // PayBox tells the shop, then returns to the success URL
            // Only the success URL's start is reported, on the main thread inside onActivity,
            // after the shop already has the order paid.
            scenario.onActivity { shadowOf(page!!).webViewClient.onPageStarted(page, server.url + "v1/payment/stand-in/success", null) }
            compose.waitForText("Order checkout thank you")
        }
    }
}
