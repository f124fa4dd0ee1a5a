/*
 * Drives TabBarActivity against a local ShopServer. The version range the server reports decides
 * which update sheet appears. The tests then check the sheet's text, whether its dialog can be
 * cancelled, the intent its button starts and the toggle value that ends up stored. Each test sets
 * up the server before launching, because the check runs at start. launchAndWaitFor points the app
 * at the server, launches it and polls until the sheet's title shows, and sheetCancelable then
 * finds the sheet in the activity's fragment tree.
 */
package kz.zenleria.arbuzkz.main

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.featureToggle.ToggleKeys
import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * M4 App update check: at start the app asks the shop whether its version (1.97.0) is still
 * served; a newer release gets the optional update sheet whose button opens the Play Store, a
 * version below the minimum a sheet that can't be dismissed; the toggles of the answer are stored.
 */
@RunWith(RobolectricTestRunner::class)
class M4UpdateCheckTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    private fun launchAndWaitFor(title: String): ActivityScenario<TabBarActivity> {
        AppStart.pointAtShop(server)
        val scenario = ActivityScenario.launch(TabBarActivity::class.java)
        // Calling waitForIdle inside the condition lets Compose and the main looper finish pending
        // work between checks. waitUntil fails after 10 000 ms if the title never appears.
        compose.waitUntil(10_000) { compose.waitForIdle(); compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /** Whether the update sheet's dialog may be closed by back or an outside tap. */
    private fun sheetCancelable(activity: TabBarActivity): Boolean {
        // Recurses into each fragment's child manager, so the sheet is found whether the activity
        // or a nested fragment showed it.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // single() throws on zero or several matches, so a missing or duplicated sheet fails the
        // test too.
        val sheet = all(activity.supportFragmentManager).filterIsInstance<UpdateApplicationAlertBottomSheet>().single()
        // Reads the cancel flag through the Robolectric shadow of the dialog; requireDialog throws
        // if the sheet has no dialog yet.
        return shadowOf(sheet.requireDialog()).isCancelable
    }

    @Test fun `a newer release offers the update and opens the Play Store, toggles are stored`() {
        server.setAppVersions(minimum = "1.0", latest = "1.98.0")
        // Sent along with the version answer, so the test can check that this toggle reaches
        // FeatureToggleStore as the integer 7.
        server.setFeatureToggle("polling_interval_freedom_super_app_order", "number", "7")
        launchAndWaitFor("Update available").use { scenario ->
            compose.onNodeWithText("Version 1.98.0 is out.").assertExists()
            scenario.onActivity { assertTrue(sheetCancelable(it)) }
            compose.onNodeWithText("Update").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", started.dataString)
            }
            assertEquals(7, FeatureToggleStore.getInt(ToggleKeys.PollingIntervalFreedomSuperAppOrder))
        }
    }

    @Test fun `a version below the minimum gets an update sheet that can't be dismissed`() {
        // A minimum of 2.0 is above the app's 1.97.0, so the app must take the required path and
        // not the optional one.
        server.setAppVersions(minimum = "2.0", latest = "2.1")
        launchAndWaitFor("Update required").use { scenario ->
            scenario.onActivity { assertFalse(sheetCancelable(it)) }
        }
    }
}
