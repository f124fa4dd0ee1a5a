/*
 * Opens the cashback information sheet from the Catalog search bar's badge and checks both of its
 * buttons. The feature flag is set and the user signed in before launch. The test taps the link
 * button and reads the resulting VIEW intent from Robolectric's shadow application. It then
 * reopens the sheet and closes it with "Got it". tearDown recreates RemoteConfig after closing the
 * server, so the flag set here does not carry over to later tests in the same JVM.
 */
package kz.zenleria.arbuzkz.freedom

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * FR1 Freedom cashback information: the cashback badge of the Catalog's search bar opens the information
 * sheet (GET v1/user/freedom-cashback-info); "Got it" closes it, "Open Freedom SuperApp" opens the SuperApp's link.
 */
@RunWith(RobolectricTestRunner::class)
class FR1CashbackInformationTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close(); RemoteConfig.Factory().create() }   // the app's defaults again for later tests in this JVM

    @Test fun `the search bar badge opens the cashback terms`() {
        // The flag is set before the launch, because the badge is checked only once the Catalog
        // tab opens.
        ProductStart.flags(RemoteConfig.Key.IsFreedomSearchbarBadgeAvailable)
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.waitText(compose, "Tab catalog")
            compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
            ProfileStart.waitText(compose, "Cashback up to")                  // the badge: title and "5%"
            openSheet()
            ProfileStart.waitText(compose, "5% cashback with Freedom")
            ProfileStart.waitText(compose, "Pay with a Freedom card and get 5% of the order back.")
            ProfileStart.waitText(compose, "Open Freedom SuperApp")
            // "Got it" stands under it, not over it: a tap on it starts the SuperApp's link.
            compose.onNodeWithText("Open Freedom SuperApp").performClick()
            // Lets the click and its effects settle before the started activities are read.
            compose.waitForIdle()
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            var opened: Intent? = null
            ProfileStart.await(compose) {
                // Each nextStartedActivity call removes one intent from the queue, and
                // generateSequence stops at null. firstOrNull skips any intent that is not
                // ACTION_VIEW, and await repeats the scan until one turns up.
                opened = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                opened != null
            }
            // The link points at a path on the stub server's url, so it comes from the server's
            // response.
            assertEquals(server.url + "v1/freedom/superapp", opened!!.dataString)
            // The sheet closes after its link button is used.
            ProfileStart.await(compose) { compose.onAllNodesWithText("5% cashback with Freedom").fetchSemanticsNodes().isEmpty() }
            // Opened again, "Got it" closes it.
            openSheet()
            ProfileStart.waitText(compose, "Got it")
            compose.onNodeWithText("Got it").performClick()
            ProfileStart.await(compose) { compose.onAllNodesWithText("5% cashback with Freedom").fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * Targets the clickable node whose subtree holds "Cashback up to", which is the badge's
     * container rather than its text. It invokes that node's OnClick action directly, with no
     * touch injection or hit testing.
     */
    private fun openSheet() {
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("Cashback up to")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }
}
