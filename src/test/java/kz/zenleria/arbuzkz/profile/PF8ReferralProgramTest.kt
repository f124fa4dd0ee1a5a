/*
 * Holds two referral tests. In the first, a signed-in user taps Invite friends, and the test polls
 * the activity's web views until one has loaded a URL, then checks that URL and the Authorization
 * header sent with it. The second test launches TabBarActivity with a VIEW intent that carries the
 * referral deep link, with no steps in the UI. It waits until a web view has loaded the programme
 * article's page.
 */
package kz.zenleria.arbuzkz.profile

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PF8 Referral programme: profile "Invite friends" banner → referral web page opened with the user's
 * bearer token; the `referral` link at a cold start, before the user has loaded, → the shop's
 * article on the programme.
 */
@RunWith(RobolectricTestRunner::class)
class PF8ReferralProgramTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `invite friends opens the referral page with the auth token`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Invite friends")
            compose.onNodeWithText("Invite friends").performClick()
            var url: String? = null
            // lastAdditionalHttpHeaders is the header map passed alongside loadUrl, which is how
            // the bearer token reaches the page.
            var headers: Map<String, String>? = null
            ProfileStart.await(compose, 10_000) {
                scenario.onActivity { a ->
                    a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null }?.let {
                        url = shadowOf(it).lastLoadedUrl; headers = shadowOf(it).lastAdditionalHttpHeaders
                    }
                }
                url != null
            }
            assertEquals("https://zenleria.kz/referral", url)
            // Compares the header with the token the app currently holds, which signedIn filled
            // through the app's own OTP confirmation; !! fails the test if no headers were passed.
            assertEquals("Bearer ${token.token}", headers!!["Authorization"])
        }
    }

    @Test fun `the referral link at a cold start shows the referral article`() {
        ProfileStart.signedIn(server)
        // setClass sends the VIEW intent straight to TabBarActivity, so the link arrives with the
        // launch itself, as at a cold start.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://referral"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        // No tab is opened by hand: the link in the launch intent is the only trigger for the
        // article here.
        ActivityScenario.launch<TabBarActivity>(link).use { scenario ->
            // The article (GET v1/article/item/602) has loaded when its page is in the web view.
            var loaded: String? = null
            ProfileStart.await(compose, 10_000) {
                scenario.onActivity { a -> loaded = a.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
                loaded != null
            }
            assertEquals("https://zenleria.stub/articles/602", loaded)
        }
    }
}
