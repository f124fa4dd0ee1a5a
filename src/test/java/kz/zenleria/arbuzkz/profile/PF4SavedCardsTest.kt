/*
 * Drives the saved-cards flow end to end under Robolectric. It signs a user in against a local
 * ShopServer and stores one card for that phone on the server before TabBarActivity starts. It
 * then walks the profile tab, the profile info and the saved cards screen through Compose
 * semantics. After the card is deleted through its confirmation dialog, the test checks both the
 * empty-list text and the server's own card list, so the screen and the backend must agree.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PF4 Manage saved cards: profile info → saved cards lists the card the shop keeps (GET v1/user/card);
 * its delete button, once confirmed, deletes it on the shop (DELETE v1/user/card/{id}) and the list empties.
 */
@RunWith(RobolectricTestRunner::class)
class PF4SavedCardsTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Each test instance starts its own server, and tearDown closes it after the test.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `a saved card is listed and deleted after confirmation`() {
        ProfileStart.signedIn(server)
        // The card is stored after sign-in and before launch, so the screen's first fetch of the
        // list already returns it; the awaited label "Visa •0004" ends in this pan's last four
        // digits.
        server.saveCard(ProfileStart.PHONE, pan = "440043******0004")
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            compose.onNodeWithText(ProfileStart.PHONE).performClick()
            ProfileStart.waitText(compose, "Saved cards title")
            compose.onNodeWithText("Saved cards title").performClick()
            ProfileStart.waitText(compose, "Visa •0004")

            // The delete control has no text of its own, so it is found as the clickable node
            // sharing a parent with the card label; the unmerged tree is needed to see those
            // children as separate nodes.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("Visa •0004")), useUnmergedTree = true).performClick()
            ProfileStart.waitText(compose, "Saved cards delete title")
            compose.onNodeWithText("Delete", useUnmergedTree = true).performClick()
            ProfileStart.waitText(compose, "List empty")
            // Reads the list straight from the server, so the test shows the delete reached the
            // server and not only the screen.
            assertEquals("""{"data":[]}""", ProductStart.shopGet(server, "v1/user/card"))
        }
    }
}
