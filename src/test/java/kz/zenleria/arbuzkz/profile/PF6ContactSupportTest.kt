/*
 * Follows the support path from the profile tab of a signed-out app to the contacts screen and
 * taps the Telegram channel. No external app is opened: Robolectric records the activity start,
 * and the test reads that intent to check its action and link.
 */
package kz.zenleria.arbuzkz.profile

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PF6 Contact support: profile → support entry → contacts screen → a channel opens the external app. */
@RunWith(RobolectricTestRunner::class)
class PF6ContactSupportTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `tapping Telegram on the contacts screen opens the Telegram link`() {
        // The user store is cleared first, so a sign-in left behind by an earlier test in the same
        // JVM doesn't change what the profile tab shows.
        ProfileStart.signedOut(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Profile support title")
            compose.onNodeWithText("Profile support title").performClick()
            ProfileStart.waitText(compose, "Profile support working hours")
            compose.onNodeWithText("Telegram").performClick()
            // Lets the click's work finish before the shadow is read; nextStartedActivity holds
            // nothing until startActivity has been called.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val intent = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, intent.action)
                assertEquals("https://t.me/example_market", intent.dataString)
            }
        }
    }
}
