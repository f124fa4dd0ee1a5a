/*
 * Opens the generic alert dialog through the Router with text keys for its message and two
 * buttons. It presses the secondary button and expects that button's key to come back under
 * resultKey. A listener is registered under the same key before navigating. The test checks that
 * the message and both buttons render, waits for the result and for the dialog to close, and
 * compares the result after the scenario ends.
 */
package kz.zenleria.arbuzkz.dialog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ActivityScenario
import com.github.terrakok.cicerone.Router
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.RateTextKeys

/** DL1 Generic alert: shows message and both buttons; the pressed button's key is returned to the caller. */
@RunWith(RobolectricTestRunner::class)
class DL1AlertDialogTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the secondary button returns its key and closes the alert`() {
        ProfileStart.signedOut(server)
        var result: Any? = null
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.waitText(compose, "Tab home")
            scenario.onActivity {
                val router = GlobalContext.get().get<Router>()
                // The listener key must equal resultKey in Args; with any other key, result stays
                // null and the wait below times out.
                router.setResultListener("dl1") { result = it }
                router.navigateTo(Screens.ZenleriaAlertDialogScreen(ZenleriaAlertDialogFragment.Args(
                    message = RateTextKeys.WriteReviewQuitWarningDialogTitle,
                    primaryButtonText = RateTextKeys.Logout,
                    secondaryButtonText = RateTextKeys.Cancel,
                    resultKey = "dl1",
                )))
            }
            // In this setup each key renders as readable text, as the expected strings show.
            ProfileStart.waitText(compose, "Write review quit warning dialog title")
            compose.onNodeWithText("Logout").assertExists()
            compose.onNodeWithText("Cancel").performSemanticsAction(SemanticsActions.OnClick)
            // Waits first for the result and then for the message to vanish, so both the return
            // and the closing are checked.
            ProfileStart.await(compose, 5_000) { result != null }
            ProfileStart.await(compose, 5_000) {
                compose.onAllNodesWithText("Write review quit warning dialog title").fetchSemanticsNodes().isEmpty()
            }
        }
        // The returned value is the button's key itself, not its displayed text.
        assertEquals(RateTextKeys.Cancel, result)
    }
}
