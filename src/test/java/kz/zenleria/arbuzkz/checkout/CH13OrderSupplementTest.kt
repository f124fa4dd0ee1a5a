package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * CH13 Add items to an existing order: with an editable order on the shop, the basket's
 * "add to order" button opens the supplement checkout; confirming adds the cart to that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: the supplement screen does not scroll to its confirm button
class CH13OrderSupplementTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `confirming the supplement adds the cart to the editable order`() = tapAddToOrder { orderId ->
        compose.waitForNode(hasText(orderId, substring = true))
        compose.onNodeWithTag("button_confirm").performClick()

        compose.waitForShop { "Milk 3.2% 1 l" in OrderStart.orderOnShop(server, orderId) }
        assertTrue("Oranges" in OrderStart.orderOnShop(server, orderId))
    }

    @Test
    fun `while the supplement checkout loads, the basket's checkout buttons take no taps`() =
        tapAddToOrder(beforeTap = { server.holdRequests("GET v1/order/editable") }) { orderId ->
            compose.waitForNode(hasTestTag("button_checkout") and isNotEnabled())
            compose.waitForNode(hasTestTag("button_order_supplement_checkout") and isNotEnabled())
            server.holdRequests(null)
            compose.waitForNode(hasText(orderId, substring = true))
        }

    /** With an editable order on the shop, opens the basket, runs [beforeTap], taps "add to order" and runs [afterTap]. */
    private fun tapAddToOrder(beforeTap: () -> Unit = {}, afterTap: (orderId: String) -> Unit) {
        CheckoutStart.signedInWithCart(server, emptyMap())
        val orderId = OrderStart.placeOrder(server, "Abay Avenue", "1001", 2.0)
        OrderStart.addToCart(server, "2001", 1.0)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForNode(hasText("Tab basket"))
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            compose.waitForNode(hasText("Milk 3.2% 1 l"))
            compose.waitForNode(hasTestTag("button_order_supplement_checkout"))
            beforeTap()
            compose.onNodeWithTag("button_order_supplement_checkout", useUnmergedTree = true).performScrollTo().performClick()
            afterTap(orderId)
        }
    }
}
