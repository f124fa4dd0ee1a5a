package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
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

/** PF8 Referral programme: profile "Invite friends" banner → referral web page opened with the user's bearer token. */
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
            assertEquals("Bearer ${token.token}", headers!!["Authorization"])
        }
    }
}
