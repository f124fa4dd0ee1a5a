/*
 * Checks that opening a message section shows its message and clears the shop's unread count,
 * running the app against a local shop server. The customer is signed in before the activity
 * starts. The section screen is reached through the Router held in Koin rather than through taps.
 * The unread count is read straight from MessagesService through a fresh ShopSession. It must be 1
 * before launch and is then polled until it drops to 0 after the message has been opened.
 */
package kz.zenleria.arbuzkz.messages

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/** ME2: opening a section of the message centre shows its messages and marks them read on the shop (the unread count Home shows drops). */
@RunWith(RobolectricTestRunner::class)
class ME2ReadSectionMessagesTest {
    /**
     * An empty rule, because ActivityScenario launches the activity and the rule only supplies the
     * Compose finders and waits.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Each test instance starts its own server, which tearDown closes after the test.
     */
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Builds a new session on each call, so the count comes from the shop itself and not from the
     * app's state; runBlocking is needed because the service call suspends.
     */
    private fun unread() = runBlocking { ShopSession(server).service<MessagesService>().getUnreadMessagesCount().count }

    @Test fun `a section opens with its messages and is marked read`() {
        ProfileStart.signedIn(server)
        // Precondition: the shop's default data gives the signed-in customer exactly one unread
        // message.
        assertEquals(1, unread())
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.waitText(compose, "Tab home")
            // runOnMainSync runs the navigation on the main thread and returns only once it has
            // been posted there.
            InstrumentationRegistry.getInstrumentation().runOnMainSync {
                GlobalContext.get().get<Router>().navigateTo(Screens.MessagesSectionScreen)   // as Home's messages tile does
            }
            ProfileStart.waitText(compose, "Welcome to Zenleria")
            compose.onNodeWithText("Welcome to Zenleria", useUnmergedTree = true).performClick()
            ProfileStart.waitText(compose, "Fresh groceries delivered to your door.")   // the message body, page 1
            // Marking the section read happens asynchronously after the message opens, so the
            // count is polled; waitForIdle inside the condition lets pending UI work run between
            // polls.
            ProfileStart.await(compose) { compose.waitForIdle(); unread() == 0 }                             // PUT v1/messages/read/section
        }
    }
}
