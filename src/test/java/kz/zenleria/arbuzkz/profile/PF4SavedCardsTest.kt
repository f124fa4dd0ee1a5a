package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PF4 Manage saved cards: profile info → saved cards → the list from GET v1/user/card (empty: the
 * stand-in has no way to store a card, so deleting one cannot be driven).
 */
@RunWith(RobolectricTestRunner::class)
class PF4SavedCardsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `saved cards screen shows the user's (empty) card list`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            compose.onNodeWithText(ProfileStart.PHONE).performClick()
            ProfileStart.waitText(compose, "Saved cards title")
            compose.onNodeWithText("Saved cards title").performClick()
            ProfileStart.waitText(compose, "List empty")
        }
    }
}
