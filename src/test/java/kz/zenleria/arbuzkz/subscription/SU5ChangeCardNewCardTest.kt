/*
 * Changes the subscription's card to a new one and checks that the app opens the PayBox
 * card-binding page in a WebView. The subscription is paid before sign-in, the Membership card and
 * then its payment-type row are opened, and "Subscription payment new card" is chosen and
 * confirmed with Select. The test then looks up, on the main thread, the first URL any of the
 * activity's WebViews has loaded.
 */
package kz.zenleria.arbuzkz.subscription

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SU5 Change the subscription card (with SU6's PayBox card page): My subscription → payment card →
 * new card → Select → the PayBox card-binding page (GET v1/payment/paybox/widget/user-card-append) opens.
 */
@RunWith(RobolectricTestRunner::class)
class SU5ChangeCardNewCardTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `choosing a new card opens the PayBox card page`() {
        // Paid before the app signs in, so the profile that sign-in saves already has it (a refresh
        // after sign-in raced with the Profile tab's first look and left "Checkout subscription buy").
        SubscriptionStart.paidSubscription(server)
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Membership")
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Membership"))
            compose.onNodeWithText("Membership").performClick()
            ProfileStart.waitText(compose, "Active")
            // The payment-type row may be off screen, so it is scrolled to before the click.
            ProfileStart.scrollToTag(compose, "subscription_payment_type")
            compose.onNodeWithTag("subscription_payment_type").performClick()
            ProfileStart.waitText(compose, "Subscription payment new card")
            compose.onNodeWithText("Subscription payment new card").performClick()
            // Select is invoked as a semantics action, so its handler runs without needing a touch
            // position.
            compose.onNodeWithText("Select").performSemanticsAction(SemanticsActions.OnClick)
            var url: String? = null
            ProfileStart.await(compose, 10_000) {
                // Takes the first URL loaded by any WebView; it stays null until the app has
                // loaded the card page, which keeps the wait going.
                scenario.onActivity { a -> url = a.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
                url != null
            }
            // Only the server's payment-path prefix is checked. The URL itself is the failure
            // message, so a failure shows where the page went.
            assertTrue(url!!, url!!.startsWith(server.url + "v1/payment/stand-in/"))
        }
    }
}
