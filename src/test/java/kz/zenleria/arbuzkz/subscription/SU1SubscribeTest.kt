/*
 * Drives the subscribe flow through the real TabBarActivity against a ShopServer, then checks what
 * the shop recorded through SubscriptionStart rather than through the screen. Each test signs the
 * user in on the server before launching the activity. The first test applies a promo code before
 * choosing a plan and asserts that the subscription the server made carries the discounted price.
 * The second test makes the plan request fail, waits for the error screen, lifts the failure and
 * retries.
 */
package kz.zenleria.arbuzkz.subscription

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SU1 View plans and subscribe: profile → Friends offer → plan list → promo code → choose a plan → subscription made at its promo price, payment sheet. */
@RunWith(RobolectricTestRunner::class)
class SU1SubscribeTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Started in the field initializer, so JUnit's new instance per test gives every test its own
     * server, and tearDown closes it after each one.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a plan chosen after a promo code is applied is made at its discounted price`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Checkout subscription buy")
            // The offer row may lie below the visible part of list_components, so it is scrolled
            // into view first and the click that follows can find it.
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Checkout subscription buy"))
            compose.onNodeWithText("Checkout subscription buy").performClick()
            ProfileStart.waitText(compose, "12 months")            // GET v1/user/subscription-plans
            ProfileStart.waitText(compose, "1 month")
            compose.onNodeWithTag("promo_code_input").performTextInput("FRIENDS50")
            compose.onNodeWithTag("promo_code_button").performClick()    // POST v1/user/subscription/promo
            // Waiting for the discounted row shows the promo response has reached the list, so the
            // row clicked next is the discounted one the assertions below expect.
            ProfileStart.waitText(compose, "1 month 995")
            compose.onNodeWithText("1 month 995", substring = true).performClick()
            // Invoking OnClick as a semantics action calls the button's handler directly, so no
            // touch position is needed.
            compose.onNodeWithTag("button_confirm_plan").performSemanticsAction(SemanticsActions.OnClick)
            ProfileStart.await(compose, 10_000) {
                compose.onAllNodes(androidx.compose.ui.test.hasTestTag("screen_subscription_payment")).fetchSemanticsNodes().isNotEmpty()
            }
        }
        // The shop is read with its own session after the activity has closed, so this is the
        // server's record and not what the screen showed.
        val made = SubscriptionStart.subscriptions(server)
        assertEquals(1, made.size)
        // Plan "11" is the one whose row read "1 month 995" before it was picked.
        assertEquals("11", made.single().plan!!.id)
        assertEquals(995f, made.single().plan!!.price)      // the code went with the plan it discounts
    }

    @Test fun `plans that fail to load show an error whose retry loads them`() {
        ProfileStart.signedIn(server)
        // Every GET of the plan list fails until failRequests(null) clears it, so the first load
        // always ends on the error state.
        server.failRequests("GET v1/user/subscription-plans")
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Checkout subscription buy")
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Checkout subscription buy"))
            compose.onNodeWithText("Checkout subscription buy").performClick()
            ProfileStart.waitText(compose, "Error data title")     // not the loading rows for good
            // The failure is cleared before Retry is pressed, so the retried request succeeds and
            // the plan rows appear.
            server.failRequests(null)
            compose.onNodeWithText("Action retry").performClick()
            ProfileStart.waitText(compose, "1 month")
        }
    }
}
