/*
 * Checks the basic entry into checkout: a signed-in customer with the default cart taps the
 * basket's checkout button and lands on the new-order form. The form has loaded once it shows both
 * its confirm button and the session address inside the address block.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
/** CH1 Open the checkout flow: a signed-in customer's Checkout tap in the basket opens the new-order checkout form. */
@RunWith(RobolectricTestRunner::class)
class CH1CheckoutFlowTest {

    /**
     * No activity is tied to the rule; the scenario below launches it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server for each test method, closed after it.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the basket's checkout opens the checkout form for the cart`() {
        // The default cart holds 2001 x 2 and 3004 x 1, and the basket shows 2001 as milk.
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForNode(hasText("Tab basket"))
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            // Waiting for the milk line makes sure the basket has loaded the cart before its
            // checkout button is tapped.
            compose.waitForNode(hasText("Milk 3.2% 1 l"))
            compose.onNodeWithText("Basket checkout confirm", useUnmergedTree = true).performClick()

            compose.waitForNode(hasTestTag("button_confirm"))
            // The address has to appear inside address_component, so the same text somewhere else
            // on screen cannot pass the check. It is the "Abay Avenue 10" that signedInWithCart
            // saved to the session.
            compose.waitForNode(hasText("Abay Avenue 10", substring = true) and hasAnyAncestor(hasTestTag("address_component")))
        }
    }
}
