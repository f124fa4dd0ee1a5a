/*
 * Binds a new card through the PayBox page and checks that the shop then holds it as the
 * subscription's card. The app is taken to the card page as in SU5. The test then saves a card on
 * the server for the user and hands the app's WebViewClient a redirect to the success URL, as
 * PayBox would. The assertion polls the shop, letting the app's work run between looks, until the
 * subscription's cardId equals the saved card's id.
 */
package kz.zenleria.arbuzkz.subscription

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * SU6 Add a card through the PayBox widget: on the card-binding page (opened as in SU5) PayBox binds the
 * card and returns to the success URL → the page closes and the new card becomes the subscription's card.
 */
@RunWith(RobolectricTestRunner::class)
class SU6AddPayBoxCardTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the card bound on the PayBox page becomes the subscription's card`() {
        // Paid before sign-in, so the profile saved at sign-in already shows the Membership card.
        SubscriptionStart.paidSubscription(server)
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Membership")
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Membership"))
            compose.onNodeWithText("Membership").performClick()
            ProfileStart.waitText(compose, "Active")
            ProfileStart.scrollToTag(compose, "subscription_payment_type")
            compose.onNodeWithTag("subscription_payment_type").performClick()
            ProfileStart.waitText(compose, "Subscription payment new card")
            compose.onNodeWithText("Subscription payment new card").performClick()
            compose.onNodeWithText("Select").performSemanticsAction(SemanticsActions.OnClick)
            var page: WebView? = null
            ProfileStart.await(compose) {
                scenario.onActivity { a -> page = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
                page != null
            }
            // Saved after the page opens and before the return, so the card that exists when the
            // app handles the success URL is this one.
            val card = server.saveCard(ProfileStart.PHONE)               // PayBox binds the card for the shop
            // A hand-made request for the success URL. It is a main-frame GET redirect with no
            // gesture and no headers, which is how a provider redirect arrives.
            val success = object : WebResourceRequest {
                override fun getUrl() = Uri.parse(server.url + "v1/payment/stand-in/success")
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // Calls shouldOverrideUrlLoading directly on the main thread. Its return value is
            // ignored, because the test only watches the shop.
            scenario.onActivity { shadowOf(page!!).webViewClient.shouldOverrideUrlLoading(page, success) }
            // POST v1/user/subscription/{id} (the main looper runs the app's coroutines between looks at the shop)
            ProfileStart.await(compose) { compose.waitForIdle(); SubscriptionStart.subscriptions(server).single().cardId == card }
        }
    }
}
