/*
 * Pays for an order with a saved, pre-approved Mastercard and checks the Mastercard Sonic screen
 * that follows. payWithSavedMastercard does the shared setup and the checkout up to the Sonic
 * screen, then hands the still open scenario to each test. One test waits for the success screen
 * and checks the order is paid on the shop. The other test leaves Sonic early and runs the main
 * looper past the screen's timers, to show the app survives them falling due.
 */
package kz.zenleria.arbuzkz.checkout

import android.os.Looper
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
import kz.zenleria.arbuzkz.checkout.CheckoutStart.openCheckoutFromBasket
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kz.zenleria.arbuzkz.order.OrderStart
import java.time.Duration

/**
 * CH12 Mastercard Sonic confirmation: an order placed from the Basket tab's checkout and paid with a saved
 * Mastercard (the test approves the card's charge on the shop) shows the Mastercard Sonic screen, then the
 * success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: on the default small screen the payment sheet's methods push out its button
class CH12MastercardSonicTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Orders the cart from the Basket's checkout, paid with a saved Mastercard; [then] runs once Sonic shows. */
    private fun payWithSavedMastercard(then: (ActivityScenario<TabBarActivity>) -> Unit) {
        CheckoutStart.signedInWithCart(server)
        // With approved = true the card's charge goes through on the shop. The last four digits,
        // 0007, are what the steps below look for.
        server.saveCard(CheckoutStart.PHONE, pan = "520000******0007", approved = true, cardType = "mastercard")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.openCheckoutFromBasket()
            compose.waitForText("Checkout confirm")
            compose.onNodeWithText("13:00 - 16:00").performClick()
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            // Scoped to payment_component, so the Edit that is clicked is the one belonging to the
            // payment method.
            compose.onNode(hasText("Edit") and hasAnyAncestor(hasTestTag("payment_component"))).performScrollTo().performClick()
            // The saved card must be in the payment types list before it is clicked.
            compose.waitForNode(hasText("0007", substring = true) and hasAnyAncestor(hasTestTag("list_payment_types")))
            compose.onNode(hasText("0007", substring = true) and hasAnyAncestor(hasTestTag("list_payment_types"))).performClick()
            compose.onNodeWithTag("button_confirm_payment_type").performClick()
            // The form's payment component now shows the card, so the choice was taken.
            compose.waitForNode(hasText("0007", substring = true) and hasAnyAncestor(hasTestTag("payment_component")))
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()
            // The order is created and charged before Sonic shows, which is why the wait allows 15
            // s.
            compose.waitForNode(hasTestTag("screen_mc_sonic"), 15_000)
            // then runs inside use, while the activity is still open; use closes the scenario
            // after then returns.
            then(it)
        }
    }

    @Test
    fun `a saved Mastercard payment plays Sonic, then shows the success screen`() {
        payWithSavedMastercard {
            compose.waitForNode(hasText("Order checkout thank you", substring = true))
            // The shop's stored order for the single created id reads as paid.
            assertTrue(OrderStart.orderOnShop(server, server.orderIds().single()).contains("\"isPaid\":true"))
        }
    }

    @Test
    fun `leaving the Sonic screen before the sound has played does not crash the app`() {
        payWithSavedMastercard {
            // The back press goes through the activity's dispatcher and leaves the Sonic screen.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitForIdle()
            // The screen's sound timeout and completion (about 3 s) fall due after it is gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            compose.waitForIdle()
            // No root, merged or not, still holds the Sonic screen.
            assertTrue(compose.onAllNodes(hasTestTag("screen_mc_sonic"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        }
    }
}
