/*
 * Robolectric tests of shared UI pieces: a BaseComposeFragment shown as a sheet, string lookup by
 * key both through StringProviderImpl and inside Compose, the mapping of Result to TabState, and
 * the height of LabelView with an icon. The compose rule is created empty, so each test sets
 * content on a FragmentActivity built by activity() and the rule finds it there.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiBaseTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // FragmentActivity is not in the app manifest: Robolectric builds it directly.
    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** A sheet whose content reads a key's text through the theme's string lookup. */
    class SampleSheet : BaseComposeFragment(0) {
        // No args and no view model: the sheet only draws its content.
        override val args: ScreenArgs? = null
        override val viewmodel: ViewModelContract? = null

        @Composable
        override fun ComposeScreenContent() {
            AppTheme {
                Text(localizedString(StringKey.NoResultFound), style = AppTheme.typography.body)
            }
        }
    }

    @Test
    fun baseComposeFragmentShowsItsContentUnderAppTheme() {
        // showNow commits the fragment transaction at once, so the text can be looked up right
        // after.
        SampleSheet().showNow(activity().supportFragmentManager, "sheet")
        compose.onNodeWithText("No result found").assertIsDisplayed()
    }

    @Test
    fun stringKeyLookupReturnsTheResourceText() {
        val activity = activity()
        val strings = StringProviderImpl(activity)
        // The lookup outside Compose reads the resource through the activity.
        assertEquals("Action retry", strings.getString(StringKey.ActionRetry))
        var inCompose = ""
        // stringResource can only be called inside composition, so the value is captured into a
        // local variable and checked after the composition has run.
        activity.setContent { AppTheme { inCompose = stringResource(RateTextKeys.BasketEmpty) } }
        // waitForIdle lets the composition set in the line above run before the captured text is
        // read.
        compose.waitForIdle()
        assertEquals("Basket empty", inCompose)
    }

    @Test
    fun resultMapsToTabState() {
        // A success carries its value into TabState.Success.
        assertEquals(TabState.Success(3), Result.success(3).toTabState())
        val error = IllegalStateException("down")
        val state = Result.failure<Int>(error).toTabState()
        assertTrue(state is TabState.Failure)
        // assertSame checks that the failure keeps the very same exception object, not a copy or a
        // wrapper.
        assertSame(error, (state as TabState.Failure).cause)
    }

    /** In a 300dp-high box the label's 12dp icon leaves the label as high as its text. */
    @Test
    fun labelWithAnIconKeepsItsSmallHeightInATallParent() {
        activity().setContent {
            AppTheme {
                // The 300 dp parent gives the label room to stretch, and the test checks that it
                // does not use it.
                Box(Modifier.height(300.dp)) {
                    Box(Modifier.testTag("label")) {
                        LabelView(text = "Gift", color = Color.White, backgroundColor = Color.Gray, icon = ColorPainter(Color.Red))
                    }
                }
            }
        }
        // Height of the tagged wrapper in the root's coordinates, taken from the unclipped bounds.
        val height = compose.onNodeWithTag("label").getUnclippedBoundsInRoot().let { it.bottom - it.top }
        // 100 dp is a loose ceiling, far under the 300 dp parent, so a label that stretched to
        // fill the box fails.
        assertTrue("label height $height", height < 100.dp)
    }
}
