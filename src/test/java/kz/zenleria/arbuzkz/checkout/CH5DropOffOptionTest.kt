/*
 * Checks the drop-off option from the sheet through to the placed order. Picking the sheet's
 * second entry changes the row from "Hand it to me" to "Leave at the door". After the review is
 * back, the sheet is opened again and closed without a new pick, which must keep the choice. The
 * test then picks a slot, a name and a payment method, confirms, and reads the one order from the
 * shop to check the drop-off value it stored.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasAnyAncestor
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
 * CH5 Choose a drop-off option: the form's drop-off row opens the options sheet; the chosen option shows on the row,
 * the review marks it selected (the sheet opened again starts on it) and the placed order carries it.
 */
@RunWith(RobolectricTestRunner::class)
class CH5DropOffOptionTest {

    /**
     * The rule queries the launched activity; it launches nothing itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A separate server for each test method.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the chosen drop-off option shows on the form and goes with the order`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForNode(hasText("Hand it to me") and hasAnyAncestor(hasTestTag("drop_off_component")))
            // The row is scrolled into view because it lies below the first screen of the form.
            compose.onNodeWithTag("drop_off_component").performScrollTo().performClick()

            // The sheet has opened once its option entries exist; entries are tagged by a
            // zero-based index.
            compose.waitForNode(hasTestTag("drop_off_option_1"))
            compose.onNodeWithTag("drop_off_option_1").performClick()
            compose.onNodeWithTag("button_select").performClick()

            // Option 1 shows as "Leave at the door" on the row.
            compose.waitForNode(hasText("Leave at the door") and hasAnyAncestor(hasTestTag("drop_off_component")))
            compose.waitForText("Pay with a Freedom card") // the choice's review is back
            // The sheet is reopened after the review and select is pressed with no new pick, so
            // the row keeps option 1 only if the sheet opened on the reviewed selection.
            compose.onNodeWithTag("drop_off_component").performScrollTo().performClick()
            compose.waitForNode(hasTestTag("drop_off_option_1"))
            compose.onNodeWithTag("button_select").performClick()

            // Choosing a slot and a name here, and a payment method below, gives a form that can
            // be confirmed.
            compose.onNodeWithText("13:00 - 16:00").performClick()
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithTag("button_expand").performScrollTo().performClick() // the methods past the first two
            // The courier card method is one of the methods that appear only after expanding.
            compose.onNodeWithText("Card to the courier").performScrollTo().performClick()
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()
            // The order is created asynchronously, so this polls until the server holds one.
            compose.waitForShop { server.orderIds().isNotEmpty() }
            // single() fails the test if confirming created more than one order. The order's
            // fields sit under "data".
            val order = JSONObject(OrderStart.orderOnShop(server, server.orderIds().single())).getJSONObject("data")
            // Tag index 1, shown as "Leave at the door", is stored on the order as 2.
            assertEquals(2, order.getInt("dropOffOption"))
        }
    }
}
