/*
 * Checks the Freedom cashback-terms sheet by itself. After sign-in the test asks the Koin-provided
 * Router to show the sheet's screen with a given title and text. It then checks that the sheet
 * shows exactly those strings and disappears after its button is tapped. No checkout form is
 * opened; the sign-in and cart only give the app a normal signed-in start.
 */
package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutFreedomCashbackInfoFragment
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/**
 * CH8 Freedom cashback info: the cashback-terms sheet, opened through the app router with the
 * checkout's screen factory (in the app the profile's Freedom banner opens it; the checkout banner opens
 * the Freedom information sheet instead), shows the terms it is given and closes on its button.
 */
@RunWith(RobolectricTestRunner::class)
class CH8FreedomCashbackInfoTest {

    /**
     * The rule drives nodes of the launched activity and starts none itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server per test method.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the sheet shows the cashback terms and closes`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            // The router is called on the main thread and the call waits for it, so the screen is
            // queued before the waits below.
            InstrumentationRegistry.getInstrumentation().runOnMainSync {
                // The title and text passed in the Args are the strings the next two checks look
                // for.
                GlobalContext.get().get<Router>().navigateTo(CheckoutScreens.CheckoutFreedomCashbackInfoScreen(
                    CheckoutFreedomCashbackInfoFragment.Args(false, "Cashback terms", "Paid orders earn cashback.")))
            }
            // The title is matched inside screen_freedom_cashback_info, so it must come from the
            // sheet and not from anything else on screen.
            compose.waitForNode(hasText("Cashback terms") and hasAnyAncestor(hasTestTag("screen_freedom_cashback_info")))
            compose.waitForText("Paid orders earn cashback.")
            compose.onNodeWithText("Thanks label", useUnmergedTree = true).performClick()
            // waitForShop is used only for its polling with the looper moving; the condition asks
            // Compose whether any node still carries the sheet's tag, so the test passes once the
            // sheet is gone.
            compose.waitForShop { compose.onAllNodesWithTag("screen_freedom_cashback_info", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        }
    }
}
