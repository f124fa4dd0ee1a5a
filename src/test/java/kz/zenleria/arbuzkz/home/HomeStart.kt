/*
 * Shared Compose-rule extensions for the home-area tests. All of them are built on await, which
 * advances the Robolectric main looper by 100 ms on every poll so that delayed work posted there
 * runs while the test waits. waitText and scrollHomeUntil are await calls with a text check or a
 * scroll step as the condition. clickShown picks the one visible node among duplicates, and
 * Activity.views flattens the window's view tree for lookups.
 */
package kz.zenleria.arbuzkz.home

import android.os.Looper
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import kz.zenleria.arbuzkz.main.AppStart
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits for the home-area tests: the main clock is moved on while waiting (Home's sheets come after delays). */
object HomeStart {

    fun ComposeTestRule.await(timeoutMs: Long = 10_000, condition: () -> Boolean) = try {
        // idleFor moves the paused main looper's clock forward, so each poll runs the tasks
        // scheduled within the next 100 ms; a sheet delayed 2 s needs about 20 polls.
        waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }
    } catch (e: Throwable) {
        // On timeout the visible texts are printed, and then the original error is rethrown so the
        // failure keeps its stack trace.
        println("==== timed out; the screen shows: " + AppStart.screenTexts(this))
        throw e
    }

    fun ComposeTestRule.waitText(text: String, timeoutMs: Long = 10_000) =
        await(timeoutMs) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the node with [text] that is on screen (a pager also composes the pages beside it). */
    fun ComposeTestRule.clickShown(text: String) {
        val nodes = onAllNodesWithText(text, useUnmergedTree = true)
        // The count is read once. The first node whose assertIsDisplayed passes is clicked, and
        // first throws NoSuchElementException if none is shown.
        val count = nodes.fetchSemanticsNodes().size
        (0 until count).map { nodes[it] }.first { runCatching { it.assertIsDisplayed() }.isSuccess }.performClick()
    }

    /** Scrolls the home list down, item by item (pages load as it goes), until [found]. */
    fun ComposeTestRule.scrollHomeUntil(timeoutMs: Long = 20_000, found: () -> Boolean) {
        // index starts at 1 and advances only when a scroll succeeds, so an item that is not
        // loaded yet is retried on the next poll instead of skipped.
        var index = 1
        await(timeoutMs) {
            if (runCatching { onNodeWithTag("home_list").performScrollToIndex(index) }.isSuccess) index++
            waitForIdle()
            found()
        }
    }

    /** Every view of the activity's window. */
    fun Activity.views(): List<View> {
        // Depth-first from the decor view: each view comes before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(window.decorView)
    }
}
