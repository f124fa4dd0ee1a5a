package kz.zenleria.arbuzkz.subscription

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SU7 Cancel with feedback: auto-renew off → "Yes" → confirmation → the reasons sheet → a reason is picked and sent. */
@RunWith(RobolectricTestRunner::class)
class SU7CancelWithFeedbackTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `turning renewal off asks for a reason and sends it`() {
        SubscriptionStart.paidSubscription(server)   // paid before sign-in, so the saved profile has it
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Membership")
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Membership"))
            compose.onNodeWithText("Membership").performClick()
            ProfileStart.waitText(compose, "Active")
            ProfileStart.scrollToTag(compose, "subscription_toggle")
            compose.onNodeWithTag("subscription_toggle").performClick()
            // The dialog appears after the toggle click, so its Yes button is waited for before it
            // is pressed.
            ProfileStart.await(compose, 5_000) { compose.onAllNodes(hasTestTag("cancel_subscription_yes")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("cancel_subscription_yes").performClick()
            // The confirmation comes first, and the reasons sheet follows it.
            ProfileStart.waitText(compose, "Subscription cancel success")
            ProfileStart.waitText(compose, "I rarely order")          // GET v1/feedback/subscription-cancel
            compose.onNodeWithText("I rarely order").performSemanticsAction(SemanticsActions.OnClick)
            // Send stays disabled until a reason is chosen, so the wait matches the text and the
            // enabled state together.
            ProfileStart.await(compose) { compose.onAllNodes(hasText("Send") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send").performSemanticsAction(SemanticsActions.OnClick)
            // waitForIdle lets the send request run before each look at the shop's feedback list.
            ProfileStart.await(compose) { compose.waitForIdle(); server.cancelFeedback().isNotEmpty() }
        }
        // The list holds only the chosen reason's text, sent once.
        assertEquals(listOf("I rarely order"), server.cancelFeedback())
        // Sending feedback leaves renewal off.
        assertFalse(SubscriptionStart.subscriptions(server).single().isRecurrent)
    }
}
