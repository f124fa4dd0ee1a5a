/*
 * Checks the product-replacement choice. The replacement row starts on "Call me"; tapping it opens
 * an options list; picking "Remove it" and pressing select must make the row show "Remove it" once
 * the choice has been reviewed. The option is matched inside list_options, so the row's own text
 * cannot be clicked by mistake.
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

/**
 * CH4 Choose a product-replacement option: the form's replacement row opens the options sheet; the
 * option chosen there is sent for review and the reviewed choice shows on the row.
 */
@RunWith(RobolectricTestRunner::class)
class CH4ProductReplacementTest {

    /**
     * The rule only reaches nodes of the activity launched below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server per test method, closed in tearDown.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the chosen replacement option shows on the form`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            // The row's default text is waited for, so the later "Remove it" check shows a change.
            compose.waitForNode(hasText("Call me") and hasAnyAncestor(hasTestTag("select_product_replace_component")))
            compose.onNodeWithTag("select_product_replace_component").performScrollTo().performClick()

            // "Remove it" is looked for only inside the sheet's list_options, because the row
            // itself does not show it yet.
            compose.waitForNode(hasText("Remove it") and hasAnyAncestor(hasTestTag("list_options")))
            compose.onNode(hasText("Remove it") and hasAnyAncestor(hasTestTag("list_options"))).performClick()
            // The select button sends the picked option to be reviewed.
            compose.onNodeWithTag("button_select").performClick()

            // The loop ends once the row shows the reviewed choice, not just the tapped one.
            compose.waitForNode(hasText("Remove it") and hasAnyAncestor(hasTestTag("select_product_replace_component")))
        }
    }
}
