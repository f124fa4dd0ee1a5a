/*
 * Searches "apple" in the Catalog tab and waits for the two matching cards, then opens the filter.
 * The filter must first report two available products and list Kazakhstan. Ticking Kazakhstan must
 * drop the count to one before anything is applied. After Apply, only Green apples may remain and
 * the filter badge must show.
 */
package kz.zenleria.arbuzkz.search

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S2: the filters of search results count the shop's matches for a ticked country; applying them narrows the results. */
@RunWith(RobolectricTestRunner::class)
class S2FilterSearchResultsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Looks for a product card containing the name and returns true or false, ready to use as a
     * wait condition.
     */
    private fun card(name: String) = CatalogStart.shown(compose, hasTestTag("product_card") and hasAnyDescendant(hasText(name)))

    /**
     * Shorthand for a text check on the current screen, used inside the waits below.
     */
    private fun shown(text: String) = CatalogStart.shown(compose, text)

    @Test
    fun `a ticked country narrows the search results`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCatalogTab(compose)
            val field = compose.onNodeWithTag("search_bar_field", useUnmergedTree = true)
            field.performClick()
            field.performTextInput("apple")
            field.performImeAction()
            CatalogStart.waitUntil(compose) { card("Green apples") && card("Apple pie") }

            compose.onNodeWithTag("button_filter", useUnmergedTree = true).performClick()
            // The count of 2 matches the two cards found by the search.
            CatalogStart.waitUntil(compose) { shown("Available product count 2") && shown("Kazakhstan") }
            compose.onNodeWithText("Kazakhstan", useUnmergedTree = true).performClick()
            // The count falls to 1 while the filter is still open, so it is worked out before
            // Apply, for the ticked country alone.
            CatalogStart.waitUntil(compose) { shown("Available product count 1") }
            compose.onNodeWithText("Apply", useUnmergedTree = true).performClick()

            // The badge is checked together with the cards, so results narrowed without a badge
            // still fail the wait.
            CatalogStart.waitUntil(compose) { card("Green apples") && !card("Apple pie") && CatalogStart.shown(compose, hasTestTag("badge_filter")) }
        }
    }
}
