/*
 * Turns auto-renew off for an active subscription on the My subscription screen and confirms that
 * the change reached the ShopServer. The subscription is made and paid through SubscriptionStart
 * before sign-in. The app then opens the Membership card, shows the status as Active, switches the
 * toggle and accepts the confirm dialog. The final check reads isRecurrent from the shop, letting
 * the main looper run between looks, and asserts it once more after the activity has closed.
 */
package kz.zenleria.arbuzkz.subscription

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SU4 Manage the subscription: profile → management card → "My subscription" shows the status; auto-renew off → server. */
@RunWith(RobolectricTestRunner::class)
class SU4ManageSubscriptionTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `turning auto-renew off is sent to the server and confirmed`() {
        // Paid before the app signs in, so the profile that sign-in saves already has it (a refresh
        // after sign-in raced with the Profile tab's first look and left "Checkout subscription buy").
        SubscriptionStart.paidSubscription(server)
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Membership")
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Membership"))
            compose.onNodeWithText("Membership").performClick()
            // The status tag is first awaited in the merged tree and then checked in the unmerged
            // tree, so the node is found however its semantics are merged.
            ProfileStart.await(compose, 10_000) { compose.onAllNodes(hasTestTag("subscription_status")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("subscription_status", useUnmergedTree = true).assertExists()
            ProfileStart.waitText(compose, "Active")
            // The toggle may sit below the visible part of the screen, so scrollToTag brings it
            // into view before the click.
            ProfileStart.scrollToTag(compose, "subscription_toggle")
            compose.onNodeWithTag("subscription_toggle").performClick()
            // The dialog opens after the click, so its Yes button is waited for rather than
            // clicked at once.
            ProfileStart.await(compose, 5_000) { compose.onAllNodes(hasTestTag("cancel_subscription_yes")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("cancel_subscription_yes").performClick()
            // waitForIdle: the main looper runs the app's request between looks at the shop
            ProfileStart.await(compose, 10_000) { compose.waitForIdle(); !SubscriptionStart.subscriptions(server).single().isRecurrent }
        }
        // Asserted again once the activity has closed, as a plain check on the final server state.
        assertFalse(SubscriptionStart.subscriptions(server).single().isRecurrent)
    }
}
