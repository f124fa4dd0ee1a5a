/*
 * Opens the common input sheet in tip mode with a range of 100 to 1000 through the Router, types
 * 50 and checks how confirming behaves. A result listener registered under "inputResultTips"
 * before navigating captures what the sheet returns. enterTipOf50 does the shared setup and runs
 * the test's own steps while the activity scenario is open; it returns the captured value after
 * the scenario closes. One test confirms with the save button, sees the minimum error, then saves
 * 300 and gets it back. The other confirms with the keyboard action and gets only the error.
 */
package kz.zenleria.arbuzkz.common

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.github.terrakok.cicerone.Router
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** CM2 Enter a single value: the tip sheet rejects an amount out of range and returns a valid one under its key. */
@RunWith(RobolectricTestRunner::class)
class CM2SingleValueInputTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    /** Opens the tip sheet (100 to 1000) and types 50; [then] gets the sheet's result so far. Returns the result. */
    private fun enterTipOf50(then: (result: () -> Any?) -> Unit): Any? {
        ProfileStart.signedOut(server)
        var result: Any? = null
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.waitText(compose, "Tab home")
            scenario.onActivity {
                val router = GlobalContext.get().get<Router>()
                // Registered before navigateTo so no result from the sheet is missed; a later
                // result overwrites an earlier one.
                router.setResultListener("inputResultTips") { result = it }
                router.navigateTo(ProfileMenuScreens.CommonInputScreen(
                    CommonInputBottomSheetFragment.Args(InputMode.Tip(currentValue = 0.0, minAmount = 100.0, maxAmount = 1000.0))))
            }
            // The save label appearing shows the sheet is on screen before anything is typed.
            ProfileStart.waitText(compose, "Tips custom save")
            // onNode requires exactly one node that accepts text, so the sheet must have a single
            // field; replacement overwrites whatever the field already holds.
            compose.onNode(hasSetTextAction()).performTextReplacement("50")
            // Hands over a function rather than a value, so every call reads result as it is at
            // that moment.
            then { result }
        }
        return result
    }

    @Test fun `a tip below the minimum shows the error, a valid one is returned`() {
        val result = enterTipOf50 { result ->
            compose.onNodeWithText("Tips custom save").performSemanticsAction(SemanticsActions.OnClick)
            // 50 is below the minimum of 100, so the error naming 100 appears and nothing is
            // returned.
            ProfileStart.waitText(compose, "Tips custom error 100")
            assertNull(result())
            compose.onNode(hasSetTextAction()).performTextReplacement("300")
            compose.onNodeWithText("Tips custom save").performSemanticsAction(SemanticsActions.OnClick)
            // First waits for the result to arrive, then for the save button to disappear, which
            // shows the sheet was closed.
            ProfileStart.await(compose, 5_000) { result() != null }
            ProfileStart.await(compose, 5_000) { compose.onAllNodesWithText("Tips custom save").fetchSemanticsNodes().isEmpty() }
        }
        // The value arrives as the Double 300.0, not as the typed text.
        assertEquals(300.0, result)
    }

    @Test fun `a tip below the minimum confirmed with the keyboard's Done key shows the error and is not returned`() {
        enterTipOf50 { result ->
            compose.onNode(hasSetTextAction()).performImeAction()
            ProfileStart.waitText(compose, "Tips custom error 100")
            assertNull(result())
        }
    }
}
