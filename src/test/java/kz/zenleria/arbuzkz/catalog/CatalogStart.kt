/*
 * Shared steps for the UI tests that reach catalog screens: preparing the app before launch,
 * checking whether a text or a matcher is on screen, and waiting with the main looper moved on.
 * They also open the Catalog tab or a category and tap a product card's plus. Every helper takes
 * the test's ComposeTestRule and searches the unmerged semantics tree. openCategory builds on
 * openCatalogTab, which builds on waitUntil, so a timeout anywhere along that chain reports the
 * texts on screen.
 */
package kz.zenleria.arbuzkz.catalog

import android.os.Looper
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.stubs.shop.ShopServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The way the catalog tests reach their screens: the app points at the shop stand-in, the Catalog
 * tab is tapped, and (for [openCategory]) a category of the catalog tree is tapped.
 */
object CatalogStart {

    /** Before the launch: the stand-in's environment, and touch mode as on a phone. */
    fun prepare(server: ShopServer) {
        AppStart.pointAtShop(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /**
     * True as soon as at least one node carries the text; several matches still count as shown.
     */
    fun shown(compose: ComposeTestRule, text: String) =
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun shown(compose: ComposeTestRule, matcher: SemanticsMatcher) =
        compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [what], letting the main looper's clock move on so delayed main-thread work (tap delays) runs. */
    fun waitUntil(compose: ComposeTestRule, what: () -> Boolean) = try {
        // Each poll moves the main looper on 50 ms, waits for Compose to go idle and then
        // evaluates what. The whole wait gives up after 10 seconds.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            compose.waitForIdle()
            what()
        }
    } catch (e: ComposeTimeoutException) {
        // Only Compose's timeout is wrapped: the screen's texts go into the message of an
        // AssertionError, with the original exception as its cause. Other exceptions pass through
        // unchanged.
        throw AssertionError("Timed out; the screen shows: " + AppStart.screenTexts(compose), e)
    }

    fun openCatalogTab(compose: ComposeTestRule) {
        // The tap needs the tab bar in place, so the wait for its label comes first.
        waitUntil(compose) { shown(compose, "Tab catalog") }
        compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
        // Fruits and vegetables showing is taken as the sign that the catalog tree has loaded.
        waitUntil(compose) { shown(compose, "Fruits and vegetables") }
    }

    /** Opens [name] from the catalog tree and waits until its product grid shows [firstProduct]. */
    fun openCategory(compose: ComposeTestRule, name: String, firstProduct: String) {
        // Taps the tab every time, so it must be called while the Catalog tab label is on screen.
        openCatalogTab(compose)
        // The tiles of the tree run below the fold of the small test screen.
        compose.onNodeWithText(name, useUnmergedTree = true).performScrollTo().performClick()
        // Sort and filter turn on once the first page is in.
        waitUntil(compose) { shown(compose, firstProduct) && shown(compose, hasTestTag("button_filter") and isEnabled()) }
    }

    /** Taps the plus of the stepper on the product card of [name] (scrolled into view first). */
    fun tapPlus(compose: ComposeTestRule, name: String) {
        // hasText matches the whole text by default, so a name such as Milk alone would not match
        // a card titled Milk 3.2% 1 l.
        val card = hasTestTag("product_card") and hasAnyDescendant(hasText(name))
        // onNode needs exactly one match: two cards with the same name, or none at all, fail at
        // the scroll.
        compose.onNode(hasTestTag("stepper_plus_button") and hasAnyAncestor(card), useUnmergedTree = true)
            .performScrollTo().performClick()
    }

    /** A node with [text] inside the node tagged [tag]. */
    fun inside(tag: String, text: String) = hasText(text) and hasAnyAncestor(hasTestTag(tag))
}
