/*
 * Checks that the info button next to the form's "Print an invoice" option opens the sheet that
 * explains invoices. The button is found as the clickable child of the node holding that text, so
 * the option itself is not tapped. The sheet has opened once its title and body texts appear.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** CH7 Invoice info: the info button beside the form's invoice option opens the sheet that explains invoices. */
@RunWith(RobolectricTestRunner::class)
class CH7InvoiceInfoTest {

    /**
     * The rule only finds nodes in the activity launched below.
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
    fun `the invoice info button opens the invoice sheet`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            // The invoice option's text is waited for before its button is searched, because the
            // button is found through that text's node.
            compose.waitForText("Print an invoice")
            // hasParent ties the click to a child of the text's node with a click action, which is
            // the info button and not the option row.
            compose.onNode(hasClickAction() and hasParent(hasText("Print an invoice"))).performScrollTo().performClick()

            // waitForNode also moves the looper clock, which sheets need for their delayed work;
            // the body text is then checked with plain waiting.
            compose.waitForNode(hasText("Checkout invoice title"))
            compose.waitForText("Checkout invoice text")
        }
    }
}
