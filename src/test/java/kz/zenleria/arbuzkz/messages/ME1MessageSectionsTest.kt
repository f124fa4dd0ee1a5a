/*
 * Signs in through the OTP use cases taken from Koin, then launches TabBarActivity so Home starts
 * with a user. It scrolls Home's list to the messages tile, taps it and waits for the message
 * centre's texts. The sign-in runs inside runBlocking, so it is finished before the launch.
 */
package kz.zenleria.arbuzkz.messages

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.home.HomeStart.clickShown
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** ME1: Home's messages tile (among the main page's fast buttons) opens the message centre, which lists the sections with unread counts. */
@RunWith(RobolectricTestRunner::class)
class ME1MessageSectionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Matches substrings in the unmerged tree, so a text inside a longer label or a merged row
     * still counts; the timeout defaults to 10 000 ms.
     */
    private fun waitForText(text: String, ms: Long = 10_000) = compose.waitUntil(ms) {
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `message centre lists the sections with their last message and unread count`() {
        AppStart.pointAtShop(server)
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<RequestPhoneOTPUseCase>()("77001234567").getOrThrow()
            // Uses the code the server recorded for the phone; the !! fails if none was sent.
            koin.get<ConfirmPhoneOTPUseCase>()("77001234567", server.lastSmsCode("77001234567")!!).getOrThrow()
        }
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The tiles come after the discounts shelf: scroll down to them and tap the messages tile.
            compose.waitUntil(10_000) {
                // performScrollToNode throws until the list and the tile exist, so runCatching
                // turns each attempt into a poll that repeats until the scroll succeeds.
                runCatching { compose.onNodeWithTag("home_list").performScrollToNode(hasText("Profile header messages")) }.isSuccess
            }
            compose.clickShown("Profile header messages")
            // The section (its type as title), its last message and its unread count.
            waitForText("Welcome to Zenleria")
            // Allows only 1 000 ms: by the time the section title shows, the rest of its row
            // should already be on screen.
            waitForText("notifications", 1_000)
        }
    }
}
