/*
 * Pays for a freshly chosen plan through the app's payment sheet and checks the result both on
 * screen and in the ShopServer's records. openPaymentSheet walks profile, offer, plan list and
 * confirm, and returns once the payment screen's tag is present. Both tests sign in first, and the
 * first also saves cards before launch, so the sheet finds them when it loads its card list. The
 * saved-card test expects the declined card to end in a toast with no success text, then pays with
 * the approved card. The new-card test finds the WebView the app loaded, checks its URL, and
 * delivers the provider's return to the success URL by hand.
 */
package kz.zenleria.arbuzkz.subscription

import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** SU2 Pay for the subscription: Friends plan → payment sheet → a saved card (a declined one fails), or a new card on the PayBox page → success. */
@RunWith(RobolectricTestRunner::class)
class SU2PaySubscriptionTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    /**
     * Confirms whichever plan is selected by default, so the subscription it makes is the only one
     * the shop holds in these tests.
     */
    private fun openPaymentSheet() {
        ProfileStart.openProfileTab(compose)
        ProfileStart.waitText(compose, "Checkout subscription buy")
        compose.onNodeWithTag("list_components").performScrollToNode(hasText("Checkout subscription buy"))
        compose.onNodeWithText("Checkout subscription buy").performClick()
        ProfileStart.waitText(compose, "1 month")
        compose.onNodeWithTag("button_confirm_plan").performSemanticsAction(SemanticsActions.OnClick)
        ProfileStart.await(compose) { compose.onAllNodes(hasTestTag("screen_subscription_payment")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Searches the unmerged tree, so the subtitle is found even when its text is merged into a
     * parent node's semantics.
     */
    private fun paidShown() =
        compose.onAllNodesWithText("Subscription payment success subtitle", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun `a saved card the bank declines fails and leaves the subscription unpaid, an approved one pays it`() {
        ProfileStart.signedIn(server)
        // Saved first with only a masked PAN, this is the card the test expects to be declined.
        // The second card, saved with approved = true, is the one that pays, and its returned id
        // is later compared with the subscription's cardId.
        server.saveCard(ProfileStart.PHONE, pan = "440043******0012")
        val card = server.saveCard(ProfileStart.PHONE, approved = true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            openPaymentSheet()
            ProfileStart.waitText(compose, "0012")                        // GET v1/user/card
            compose.onNodeWithText("0012", substring = true).performClick()
            // The toast count is taken before paying, so the wait below can tell a new toast from
            // ones shown earlier.
            val toasts = ShadowToast.shownToastCount()
            compose.onNodeWithTag("button_pay_subscription").performSemanticsAction(SemanticsActions.OnClick)
            // Waits for either outcome, a new toast or the success text, so a wrong success is
            // caught by assertFalse instead of being hidden by a timeout.
            ProfileStart.await(compose) { ShadowToast.shownToastCount() > toasts || paidShown() }
            assertFalse(paidShown())                                      // the failure is told, no "thank you"
            // single() also asserts that the failed attempt left exactly one subscription on the
            // shop.
            assertEquals("unpaid", SubscriptionStart.subscriptions(server).single().status!!.value)

            // The payment sheet is not reopened: after the decline it is still on screen, so the
            // second card is picked there.
            compose.onNodeWithText("0004", substring = true).performClick()
            compose.onNodeWithTag("button_pay_subscription").performSemanticsAction(SemanticsActions.OnClick)
            ProfileStart.waitText(compose, "Subscription payment success subtitle")
        }
        val paid = SubscriptionStart.subscriptions(server).single()     // POST v1/user/subscription/pay/payBox
        assertEquals("active", paid.status!!.value)
        // The card that paid is stored on the subscription as its card.
        assertEquals(card, paid.cardId)
    }

    @Test fun `a new card is paid on the PayBox page, whose success return shows the payment done`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            openPaymentSheet()
            // No card was saved in this test, so paying goes to the PayBox page instead of
            // charging a saved card.
            compose.onNodeWithTag("button_pay_subscription").performSemanticsAction(SemanticsActions.OnClick)
            // The subscription already exists from the plan confirm, and its id is part of the
            // page URL checked below.
            val id = SubscriptionStart.subscriptions(server).single().id
            var page: WebView? = null
            ProfileStart.await(compose) {                                 // POST v1/payment/paybox/subscription
                // onActivity runs the lookup on the main thread. The first WebView that has loaded
                // a URL is the payment page, and while there is none, page stays null and the wait
                // goes on.
                scenario.onActivity { a -> page = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
                page != null
            }
            // The page URL names the subscription as subscription-<id> under the server's payment
            // path.
            assertEquals(server.url + "v1/payment/stand-in/subscription-$id", shadowOf(page!!).lastLoadedUrl)
            server.markSubscriptionPaid(id)                               // PayBox tells the shop, then returns to the success URL
            // Robolectric's shadow WebView loads nothing, so the return is delivered by calling
            // the app's WebViewClient.onPageStarted with the success URL, as a real page would on
            // coming back.
            scenario.onActivity { shadowOf(page!!).webViewClient.onPageStarted(page, server.url + "v1/payment/stand-in/success", null) }
            ProfileStart.waitText(compose, "Subscription payment success subtitle")
        }
    }
}
