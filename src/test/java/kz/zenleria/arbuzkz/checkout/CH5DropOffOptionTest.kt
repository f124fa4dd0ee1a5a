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

/** CH5 Choose a drop-off option: the form's drop-off row opens the options sheet; the chosen option shows on the row. */
@RunWith(RobolectricTestRunner::class)
class CH5DropOffOptionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the chosen drop-off option shows on the form`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForNode(hasText("Hand it to me") and hasAnyAncestor(hasTestTag("drop_off_component")))
            compose.onNodeWithTag("drop_off_component").performScrollTo().performClick()

            compose.waitForNode(hasTestTag("drop_off_option_1"))
            compose.onNodeWithTag("drop_off_option_1").performClick()
            compose.onNodeWithTag("button_select").performClick()

            compose.waitForNode(hasText("Leave at the door") and hasAnyAncestor(hasTestTag("drop_off_component")))
        }
    }
}
