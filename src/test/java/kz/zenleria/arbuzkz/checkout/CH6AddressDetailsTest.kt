/*
 * Checks that tapping the form's address block opens a sheet with the session address and its
 * apartment. Both values come from the AddressFields that signedInWithCart saves, whose fourth
 * field is "12". The sheet's address is matched by text_address with a substring, because the
 * sheet may show more than the street.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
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

/** CH6 Check address details at checkout: the form's address opens a sheet with the session address and its details. */
@RunWith(RobolectricTestRunner::class)
class CH6AddressDetailsTest {

    /**
     * The rule drives nodes of the activity the scenario launches.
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
    fun `the address sheet shows the session address and its apartment`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            // The confirm text shows that the form has loaded before its address block is tapped.
            compose.waitForText("Checkout confirm")
            compose.onNodeWithTag("address_component").performClick()

            compose.waitForNode(hasTestTag("text_address") and hasText("Abay Avenue 10", substring = true))
            // "12" is the apartment value saved with the session address in CheckoutStart.
            compose.waitForText("Addresses apartment: 12")
        }
    }
}
