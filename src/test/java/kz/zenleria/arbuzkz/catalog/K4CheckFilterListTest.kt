/*
 * Opens the full value list of a check filter from the category's filter sheet, searches it, ticks
 * one value and carries it through both Apply buttons. The value list is its own root, found by
 * the close_filter tag it holds. The filter sheet is the root that holds the Filter title text.
 * Matchers are scoped to one root or the other because both show a count and an Apply button. Each
 * step waits for the list or count that proves the previous step took effect.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * K4: "All" beside a long check filter (the nine countries of Fruits) opens its list; the list's
 * own search finds a value, ticking it counts its products, and applying it filters the grid.
 */
@RunWith(RobolectricTestRunner::class)
class K4CheckFilterListTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Matches the root that holds the close_filter tag, which is the open value list.
     */
    private val checkList = isRoot() and hasAnyDescendant(hasTestTag("close_filter"))

    /**
     * Text under the value list's root only, so the same words on the filter sheet beneath it,
     * such as Apply or a count, do not match.
     */
    private fun inList(text: String) = hasText(text) and hasAnyAncestor(checkList)

    private fun shown(text: String) = CatalogStart.shown(compose, text)

    @Test
    fun `the list of a check filter searches its values and applies the ticked one`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            compose.onNodeWithTag("button_filter", useUnmergedTree = true).performClick()
            // Waits for both the count and the All entry before clicking the entry.
            CatalogStart.waitUntil(compose) { shown("Available product count 9") && shown("Category subcategory all") }
            val filterScreen = isRoot() and hasAnyDescendant(hasText("Filter title"))
            // Scoping to the filter sheet's root keeps any other node with this text out of the
            // match.
            compose.onNode(hasText("Category subcategory all") and hasAnyAncestor(filterScreen), useUnmergedTree = true).performClick()

            // Azerbaijan is one of the list's values; seeing it shows the unsearched list is in.
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, inList("Azerbaijan")) }
            // The search field is the only node with settable text under the list's root.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(checkList), useUnmergedTree = true).performTextInput("Brazil")
            // Azerbaijan disappearing shows the search has narrowed the list.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, inList("Azerbaijan")) }
            // The search field now also holds the text Brazil, so !hasSetTextAction picks the list
            // entry instead.
            compose.onNode(inList("Brazil") and !hasSetTextAction(), useUnmergedTree = true).performClick()
            // This is the list's own live count: one product for Brazil alone.
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, inList("Available product count 1")) }
            // The list's Apply closes the list and hands the ticked value back to the filter
            // sheet, which still has its own Apply.
            compose.onNode(inList("Apply"), useUnmergedTree = true).performClick()

            // The list is gone and the sheet shows the same count of one, so the tick carried
            // over.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, hasTestTag("close_filter")) && shown("Available product count 1") }
            // Only the sheet's Apply is on screen now.
            compose.onNodeWithText("Apply", useUnmergedTree = true).performClick()
            // Limes is expected as the one product left, with Oranges gone from the grid.
            CatalogStart.waitUntil(compose) { shown("Limes") && !shown("Oranges") }
        }
    }
}
