/*
 * Checks the payment-method round trip. The payment block's Edit button opens the methods sheet;
 * picking the courier card method and confirming it must put "Card to the courier" in the payment
 * block in place of the default "Cash to the courier". Every match is limited to the
 * payment_component subtree, so the same texts elsewhere on the form do not count.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * CH3 Choose a payment method: the form's payment row opens the payment-methods sheet; the method
 * chosen there comes back to the form's payment row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: on the default small screen the payment sheet's methods push out its button
class CH3PaymentMethodsTest {

    /**
     * The rule queries the activity the scenario launches; it starts none itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh server for each test method.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the sheet's chosen method replaces the one on the payment row`() {
        CheckoutStart.signedInWithCart(server)
        // The app is put in touch mode before the activity launches, as on a device used by touch.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            // The default method must be showing in the payment block before it is edited, so the
            // check below proves a change.
            compose.waitForNode(hasText("Cash to the courier") and hasAnyAncestor(hasTestTag("payment_component")))
            // The form may have more than one "Edit" button, so the ancestor limit picks the
            // payment row's one.
            compose.onNode(hasText("Edit") and hasAnyAncestor(hasTestTag("payment_component"))).performScrollTo().performClick()

            // The sheet has opened once its courier-card entry exists.
            compose.waitForNode(hasTestTag("payment_method_cardCourier"))
            compose.onNodeWithTag("payment_method_cardCourier").performClick()
            // Picking a method alone does not change the form; the sheet's confirm button sends
            // the choice back.
            compose.onNodeWithTag("button_confirm_payment_type").performClick()

            compose.waitForNode(hasText("Card to the courier") and hasAnyAncestor(hasTestTag("payment_component")))
        }
    }
}
