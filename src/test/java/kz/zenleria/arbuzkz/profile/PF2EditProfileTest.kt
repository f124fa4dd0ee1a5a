/*
 * Checks two profile edits end to end, against the stub shop and through the app's screens. The
 * first test renames the user in the common input sheet and saves. The second sets a birth date
 * through the Material date picker's text mode, where the date is formatted in the picker's own
 * locale pattern. Each test then checks the new value on screen and re-reads the profile through a
 * separate ShopSession, so the server's copy is checked apart from the app's state.
 */
package kz.zenleria.arbuzkz.profile

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.UserService
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * PF2 Edit profile: header → profile info → name → common input (CM2's sheet) → Save → PUT v1/user/profile;
 * birth date through the Material date picker; the sign-in phone shown whole.
 */
@RunWith(RobolectricTestRunner::class)
class PF2EditProfileTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A fresh stub shop is started for each test instance, and the teardown closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a new name typed in the sheet is saved on the server and shown`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            // Tapping the phone in the profile header opens the profile info screen.
            compose.onNodeWithText(ProfileStart.PHONE).performClick()
            ProfileStart.waitText(compose, "Saved cards title")
            // The label can match more than one node, so the last one is tapped.
            compose.onAllNodesWithText("Profile detail name label").onLast().performClick()
            // Waits for the sheet's text field, the only node that can take text.
            ProfileStart.await(compose, 5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement("Aigerim")
            // Runs Save's click action directly instead of a touch gesture.
            compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
            // The sheet counts as closed, and the save as sent, once no "Save" text is left.
            ProfileStart.await(compose, 5_000) { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
            ProfileStart.waitText(compose, "Aigerim")   // the profile info row, read back from the server
        }
        // A separate session for the same phone reads the profile straight from the server.
        val profile = runBlocking { ShopSession(server, ProfileStart.PHONE).service<UserService>().getUserProfile() }
        assertEquals("Aigerim", profile.data.name)
    }

    @Test fun `a birthday picked in the date picker is saved on the server and shown, beside the whole phone`() {
        val phone = "77015550123"
        // A phone that differs from the default, so the whole-number formatting can be checked.
        ProfileStart.signedIn(server, phone)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, phone)
            compose.onNodeWithText(phone).performClick()
            ProfileStart.waitText(compose, "Saved cards title")
            // The sign-in number must be shown whole and formatted, for example 77015550123 as "+7
            // 701 555 01 23".
            ProfileStart.waitText(compose, "+7 701 555 01 23")   // the phone row, once the screen's own profile request returns
            compose.onNodeWithText("Select the date").performClick()
            compose.waitForIdle()
            // The picker's own keyboard mode, in the text form it parses (its locale's short date, four-digit year).
            scenario.onActivity { a ->
                fun picker(fm: FragmentManager): DialogFragment? = fm.findFragmentByTag("MaterialDatePicker") as DialogFragment?
                    ?: fm.fragments.firstNotNullOfOrNull { picker(it.childFragmentManager) }
                val dialog = picker(a.supportFragmentManager)!!.requireDialog()
                // The header toggle switches the picker from the calendar to typed input.
                dialog.requireViewById<View>(MaterialR.id.mtrl_picker_header_toggle).performClick()
                // Runs the fragment switch so the text field exists before it is looked up.
                shadowOf(Looper.getMainLooper()).idle()
                // Widens every field of the locale's short date pattern. For example, "M/d/yy"
                // becomes "MM/dd/yyyy", so 1990-05-14 is typed as "05/14/1990".
                val pattern = (DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern()
                    .replace(Regex("d+"), "dd").replace(Regex("M+"), "MM").replace(Regex("y+"), "yyyy")
                // Both formats use UTC, so parsing and formatting cannot move the date across a
                // day boundary.
                val text = SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse("1990-05-14")!!)
                dialog.requireViewById<TextInputLayout>(MaterialR.id.mtrl_picker_text_input_date).editText!!.setText(text)
                shadowOf(Looper.getMainLooper()).idle()
                // Confirming the dialog hands the typed date to the profile screen.
                dialog.requireViewById<View>(MaterialR.id.confirm_button).performClick()
            }
            // The profile screen shows the saved date in year-month-day form.
            ProfileStart.waitText(compose, "1990-05-14")
        }
        val profile = runBlocking { ShopSession(server, phone).service<UserService>().getUserProfile() }
        assertEquals("1990-05-14", profile.data.birthDate)
    }
}
