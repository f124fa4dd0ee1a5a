package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PF3 Log out: profile info → Logout → server logout, the profile tab is back to the log-in entry. */
@RunWith(RobolectricTestRunner::class)
class PF3LogoutTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `logging out returns the profile tab to the anonymous menu`() {
        ProfileStart.signedIn(server)
        val signedInToken = token.token
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            compose.onNodeWithText(ProfileStart.PHONE).performClick()
            ProfileStart.waitText(compose, "Logout")
            // The screen's own GET v1/user/profile saves the user when it returns, so a logout
            // before it returns would be undone by it (as for a user tapping that fast).
            ProfileStart.waitText(compose, "+7 700 123 45 67")
            compose.onNodeWithText("Logout").performScrollTo().performClick()
            ProfileStart.waitText(compose, "Auth login to profile")
            compose.onNodeWithText(ProfileStart.PHONE).assertDoesNotExist()
        }
        assertNotEquals(signedInToken, token.token)
    }
}
