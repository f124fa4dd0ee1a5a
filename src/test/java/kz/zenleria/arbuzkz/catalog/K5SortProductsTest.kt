/*
 * Opens a category's sort sheet, picks the descending price option and checks that the product
 * grid reorders. The grid order is read from the first product_card node both before and after, so
 * the change can only come from the sort. The sort button is clicked again inside the wait because
 * early taps may be ignored. The option's selection is confirmed before button_select is pressed.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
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

/** K5: the sort sheet of a category lists the shop's sort types; "More expensive first" reorders the grid. */
@RunWith(RobolectricTestRunner::class)
class K5SortProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * True only when at least one product card exists and the first card holds the name. assert
     * throws on a mismatch, and runCatching turns that into false, so the function can serve as a
     * wait condition.
     */
    private fun firstCardIs(name: String) = compose.onAllNodesWithTag("product_card", useUnmergedTree = true)
        .fetchSemanticsNodes().isNotEmpty() &&
        runCatching { compose.onAllNodesWithTag("product_card", useUnmergedTree = true)[0].assert(hasAnyDescendant(hasText(name))) }.isSuccess

    @Test
    fun `more expensive first puts the dearest fruit first`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            // Oranges first is the unsorted order, so seeing Limes first later can only come from
            // the sort.
            CatalogStart.waitUntil(compose) { firstCardIs("Oranges") }
            // The sheet opens only once the category's sort types are in; they come after the first
            // page that turns the button on, and a tap before them does nothing, so it is made again.
            var waits = 0
            CatalogStart.waitUntil(compose) {
                // Clicks on the first poll and then on every twentieth, and only while the sort
                // sheet is not open, so an ignored tap is made again without tapping behind an
                // open sheet.
                if (waits++ % 20 == 0 && !CatalogStart.shown(compose, hasTestTag("screen_sort_types"))) {
                    compose.onNodeWithTag("button_sort", useUnmergedTree = true).performClick()
                }
                // Both the no-sort entry and a price option must be listed before picking, so the
                // sheet holds the full list.
                CatalogStart.shown(compose, "Sort type popular") && CatalogStart.shown(compose, "Cheaper first")
            }
            compose.onNodeWithText("More expensive first", useUnmergedTree = true).performClick()
            // button_select confirms whatever is selected when it is pressed, so the selection
            // must show first.
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, hasText("More expensive first") and isSelected()) }
            compose.onNodeWithTag("button_select", useUnmergedTree = true).performClick()

            // Limes (2290) are the dearest fruit, then Medlar (1990).
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, hasTestTag("screen_sort_types")) && firstCardIs("Limes") }
        }
    }
}
