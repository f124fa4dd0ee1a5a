/*
 * Checks that the checkout form loads its data and that a promo code changes the totals. The cart
 * is two Cheddar; the form must show the session address, a delivery slot, the cash payment
 * method, the products total and the grand total. After a name and the WELCOME10 code are entered
 * and applied, the form must show the discounted total and the promo message.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CH2 Fill in the checkout form: the form shows the session address, the stand-in's delivery
 * dates and slots, the payment methods and the totals of the cart; a promo code is sent for
 * review and the reviewed totals (with the discount) replace the first ones.
 */
@RunWith(RobolectricTestRunner::class)
class CH2CheckoutFormTest {

    /**
     * The rule only drives the nodes of the activity the scenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test method starts its own server and closes it in tearDown.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the form shows address, slots and totals, and a promo code is reviewed into the totals`() {
        // 2 x Cheddar 2190 = 4380, delivery 990: 5370; WELCOME10 takes 10% of the products (438).
        CheckoutStart.signedInWithCart(server, mapOf("2003" to 2.0))
        // The checkout is opened through the router, not from the basket, so only the home tab is
        // waited for first.
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForText("Checkout confirm")
            // Each text is a substring match with a two-second limit. "4 380 ₸" is the products
            // total and "5 370 ₸" is that total plus 990 delivery.
            listOf("Abay Avenue 10", "10:00 - 13:00", "Cash to the courier", "4 380 ₸", "5 370 ₸").forEach {
                compose.waitForText(it, 2_000)
            }

            // No slot is picked first: a review still in flight when Apply is tapped comes back
            // without the code and clears it (CheckoutViewModel's own race). CH10 picks a slot.
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            // The field is scrolled into view first, because the form is longer than the screen.
            compose.onNodeWithTag("promo_code_input").performScrollTo().performTextInput("WELCOME10")
            compose.onNodeWithTag("promo_code_button").performClick()

            // 5370 minus 10% of the 4380 products total, which is 438, gives 4932, so this total
            // appears only after the reviewed totals replace the first ones.
            compose.waitForText("4 932 ₸")
            compose.waitForText("10% off your order", 2_000)
        }
    }
}
