/*
 * Checks logging out: the test signs in, logs out through the app, and expects the Profile tab to
 * show the log-in entry without the phone. The stored token is read before launch and again after
 * the activity closes, and the two must differ.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
    /**
     * A fresh stub shop is started for each test instance, and the teardown closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `logging out returns the profile tab to the anonymous menu`() {
        ProfileStart.signedIn(server)
        // Read before launch, so the comparison at the end is against the token of the signed-in
        // session.
        val signedInToken = token.token
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.logout(compose)
            ProfileStart.waitText(compose, "Auth login to profile")
            // The signed-in user's phone must be gone from the tab.
            compose.onNodeWithText(ProfileStart.PHONE).assertDoesNotExist()
        }
        // The stored token must have changed after logout.
        assertNotEquals(signedInToken, token.token)
    }
}
