/*
 * Checks the address street search end to end in a Robolectric-driven app against a local
 * ShopServer. A guest opens the address editor from the Home header and taps the street field,
 * which adds a new text field. The test types into that newest field, waits for the server's
 * suggestion and picks it. Every step waits with settleUntil, which keeps draining Compose and the
 * paused main looper until a count of matching nodes is reached.
 */
package kz.zenleria.arbuzkz.address

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * AD3: a guest taps the Home header's address, then the editor's street field; typing part of a
 * street lists the shop's geocoder suggestions, and picking one fills the editor's street field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class AD3SearchAddressTest {
    /**
     * An empty rule launches no activity of its own, so it finds the screen that ActivityScenario
     * launches below.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Each round waits for Compose to go idle and moves the main looper clock 200 ms, then
     * compares what() to count, for at most 10 s. On a timeout it prints the visible texts and
     * rethrows, so the failure shows the screen it stopped on.
     */
    private fun settleUntil(count: Int = 1, what: () -> Int) = try { compose.waitUntil(10_000) {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        what() >= count
    } } catch (e: Throwable) { println("==== screen: " + AppStart.screenTexts(compose)); throw e }
    /**
     * Counts every node whose text contains the given text, so 0 means not shown.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().size

    @Test fun `typing a street lists suggestions and picking one fills the editor`() {
        AppStart.pointAtShop(server)
        runBlocking { GlobalContext.get().get<UserRepository>().clearUserData() } // a guest (the user store is one per process)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            settleUntil { compose.onAllNodesWithTag("home_address").fetchSemanticsNodes().size }
            compose.onNodeWithTag("home_address").performClick()
            settleUntil { shown("Address street search") }
            // Text fields are counted before the tap, so the wait below can spot the single field
            // the street search adds.
            val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
            compose.onNodeWithText("Address street search").performClick()
            settleUntil(fields + 1) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size }
            // The newest field is the search input the tap just added.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("dostyk")
            settleUntil { shown("Dostyk Avenue 5") }
            compose.onNodeWithText("Dostyk Avenue 5").performClick()
            // Text matching is case-sensitive here, so "dostyk" only matches the typed query and
            // not "Dostyk Avenue 5". While the query is still shown this returns 0 and keeps
            // waiting, until the query is gone and the picked street stays.
            settleUntil { if (shown("dostyk") == 0) shown("Dostyk Avenue 5") else 0 }
        }
    }
}
