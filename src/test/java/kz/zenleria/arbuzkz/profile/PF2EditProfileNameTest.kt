package kz.zenleria.arbuzkz.profile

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

/** PF2 Edit profile (with CM2's name sheet): header → profile info → name → common input → Save → PUT v1/user/profile. */
@RunWith(RobolectricTestRunner::class)
class PF2EditProfileNameTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a new name typed in the sheet is saved on the server and shown`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            compose.onNodeWithText(ProfileStart.PHONE).performClick()
            ProfileStart.waitText(compose, "Saved cards title")
            compose.onAllNodesWithText("Profile detail name label").onLast().performClick()
            ProfileStart.await(compose, 5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement("Aigerim")
            compose.onNodeWithText("Save").performSemanticsAction(SemanticsActions.OnClick)
            ProfileStart.await(compose, 5_000) { compose.onAllNodesWithText("Save").fetchSemanticsNodes().isEmpty() }
            ProfileStart.waitText(compose, "Aigerim")   // the profile info row, read back from the server
        }
        val profile = runBlocking { ShopSession(server, ProfileStart.PHONE).service<UserService>().getUserProfile() }
        assertEquals("Aigerim", profile.data.name)
    }
}
