/*
 * Checks the Profile tab for a signed-in user and for an anonymous one. A signed-in user sees
 * their phone, the referral entry, the header items and the articles, each loaded from the stub
 * shop. An anonymous user sees the log-in entry and the articles but no referral entry.
 * `ProfileStart` sets up the session before the activity launches.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PF1 Profile menu: the Profile tab shows the account hub from the shop's profile, referral and articles. */
@RunWith(RobolectricTestRunner::class)
class PF1ProfileMenuTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A fresh stub shop is started for each test instance, and the teardown closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `signed-in profile tab shows phone, referral, header items and articles`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            ProfileStart.waitText(compose, "Invite friends")   // GET v1/user/referral
            // The profile's content is one scrolling list, so later items must be scrolled into
            // place before they count as shown.
            val list = compose.onNodeWithTag("list_components")
            // Scrolls first to the header items and then down to the articles, so both parts of
            // the list are reached in order.
            list.performScrollToNode(hasText("Profile header frequent products"))
            list.performScrollToNode(hasText("How we deliver"))  // GET v1/article/list
            compose.onNodeWithText("How we deliver").assertExists()
        }
    }

    @Test fun `anonymous profile tab offers the log-in entry and no account data`() {
        ProfileStart.signedOut(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Auth login to profile")
            ProfileStart.waitText(compose, "How we deliver")
            // The anonymous menu must not fetch or show the referral entry.
            compose.onNodeWithText("Invite friends").assertDoesNotExist()
        }
    }
}
