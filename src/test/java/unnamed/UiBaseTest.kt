/*
 * Checks shared Compose UI pieces under Robolectric. A BaseComposeFragment subclass is shown as a
 * sheet inside AppTheme. Strings are looked up by key both through StringProviderImpl and through
 * stringResource in Compose. A Result is mapped to a TabState. The empty compose rule finds the
 * content that these activities host.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsDisplayed
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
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
        // showNow commits the fragment at once, so its content can be searched right after without
        // waiting for a later fragment transaction.
        SampleSheet().showNow(activity().supportFragmentManager, "sheet")
        compose.onNodeWithText("No result found").assertIsDisplayed()
    }

    @Test
    fun stringKeyLookupReturnsTheResourceText() {
        val activity = activity()
        val strings = StringProviderImpl(activity)
        assertEquals("Action retry", strings.getString(StringKey.ActionRetry))
        var inCompose = ""
        activity.setContent { AppTheme { inCompose = stringResource(RateTextKeys.BasketEmpty) } }
        // waitForIdle lets the composition run, and that is when inCompose is assigned; an earlier
        // read would still see its start value.
        compose.waitForIdle()
        assertEquals("Basket empty", inCompose)
    }

    @Test
    fun resultMapsToTabState() {
        assertEquals(TabState.Success(3), Result.success(3).toTabState())
        val error = IllegalStateException("down")
        val state = Result.failure<Int>(error).toTabState()
        assertTrue(state is TabState.Failure)
        // assertSame checks that the failure keeps the very exception object, not only one of the
        // same type.
        assertSame(error, (state as TabState.Failure).cause)
    }
}
