/*
 * Checks a gift promo code from the review through to the placed order. After a slot and a name
 * are set, GIFTROLL is applied and the shop's review makes the form show the gift-product dialog
 * with a cinnamon roll. Closing the dialog must put product 3005 in the shop's cart and reload the
 * form. Confirming must then place one order whose promoCode is GIFTROLL.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CH9 Gift product from a promo: a gift promo code, reviewed by the shop, shows the gift product dialog with the
 * shop's product, which the app puts in the shop's cart. Closing the dialog reloads the form: the code stays
 * applied, and the order placed carries it.
 */
@RunWith(RobolectricTestRunner::class)
class CH9GiftPromoTest {

    /**
     * The rule queries the activity the scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test method starts its own server.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `a gift promo code shows the gift product, puts it in the cart and stays on the order`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForText("Checkout confirm")
            // A slot and a name for the order; the slot's review is back before the promo code goes out (CH10).
            compose.onNodeWithText("13:00 - 16:00").performClick()
            // This text appears once the slot's review is back, so the promo code is not sent
            // while another review is still in flight.
            compose.waitForText("Pay with a Freedom card")
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithTag("promo_code_input").performScrollTo().performTextInput("GIFTROLL")
            // The button sends the code for review, and the shop answers with the gift product.
            compose.onNodeWithTag("promo_code_button").performClick()

            compose.waitForNode(hasText("Product promo code dialog title"))
            // The dialog shows the product named by the shop's answer.
            compose.waitForText("Cinnamon roll")
            // Tapping this button closes the dialog, and that close is what puts the gift in the
            // cart.
            compose.onNodeWithText("Qr discount dialog hooray").performClick()
            // The quotes make the id match a whole JSON string in the cart, so a longer id that
            // contains 3005 does not count.
            compose.waitForShop { "\"3005\"" in OrderStart.cartOnShop(server) }

            // The dialog is closed: the form reloads and takes the code from the shop, which kept it from the review.
            // (The field shows the code either way: the form keeps the last review's promo status and message.)
            compose.waitForIdle()
            // The default payment text shows the reloaded form is ready to be confirmed.
            compose.waitForNode(hasText("Cash to the courier"))
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()
            // The order is placed asynchronously, so this polls until the server holds one.
            compose.waitForShop { server.orderIds().isNotEmpty() }
            val order = JSONObject(OrderStart.orderOnShop(server, server.orderIds().single())).getJSONObject("data")
            // opt returns the raw value, so a missing code or one of another type fails the
            // equality.
            assertEquals("GIFTROLL", order.opt("promoCode"))
        }
    }
}
