/*
 * Runs a whole checkout from the Basket tab against a ShopServer seeded with a signed-in cart,
 * then reads the created order back from the server. The steps must go in order: the slot first,
 * then a wait for the cashback banner, then name, payment method and promo code. Closing the promo
 * code dialog reloads the form, so the test waits for the confirm button again before pressing it.
 * The assertions on the stored order check that the slot, name and payment chosen before the
 * reload were the ones sent.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.openCheckoutFromBasket
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/**
 * CH10 Confirm the order: in the checkout opened from the Basket tab, with a slot, a name and a courier
 * payment (provider internal) chosen, confirming creates the order with them on the shop and routes to
 * the success screen. The form reloads in between (closing a gift promo code's dialog does), and the
 * chosen slot stays.
 */
@RunWith(RobolectricTestRunner::class)
class CH10CheckoutConfirmTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `confirming an internal payment creates the order and shows the success screen`() {
        CheckoutStart.signedInWithCart(server)
        // Set before launch so that the activity starts in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.openCheckoutFromBasket()
            compose.waitForText("Checkout confirm")
            // The assertions at the end expect tomorrow's date and period id 2 for this slot.
            compose.onNodeWithText("13:00 - 16:00").performClick()
            // The first review brings the cashback banner: the slot's review is back before the promo code goes out.
            compose.waitForText("Pay with a Freedom card")
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithTag("button_expand").performScrollTo().performClick() // the methods past the first two
            compose.onNodeWithText("Card to the courier").performScrollTo().performClick()
            // GIFTROLL brings up the product promo code dialog. Closing that dialog reloads the
            // form, and the slot must survive the reload.
            compose.onNodeWithTag("promo_code_input").performScrollTo().performTextInput("GIFTROLL")
            compose.onNodeWithTag("promo_code_button").performClick()
            compose.waitForNode(hasText("Product promo code dialog title"))
            compose.onNodeWithText("Qr discount dialog hooray").performClick()
            compose.waitForIdle() // the dialog is closed: the form reloads
            compose.waitForNode(hasTestTag("button_confirm"))
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()

            // waitForShop polls the server until an order exists.
            compose.waitForShop { server.orderIds().isNotEmpty() }
            compose.waitForNode(hasText("Order checkout thank you", substring = true))
            // single() also fails if more than one order was created.
            val order = JSONObject(OrderStart.orderOnShop(server, server.orderIds().single())).getJSONObject("data")
            assertEquals(LocalDate.now().plusDays(1).toString(), order.getString("deliveryDate"))
            assertEquals("2", order.getString("deliveryPeriodTimeId"))
            assertEquals("Aigerim", order.getString("contactName"))
            // Card to the courier is stored as cardCourier.
            assertEquals("cardCourier", order.getString("paymentType"))
        }
    }
}
