/*
 * Drives a category's filter sheet against a started ShopServer and checks the live product count
 * after each change. CatalogStart.prepare seeds the server before the activity launches.
 * CatalogStart.openCategory then brings the test to Fruits with Oranges in view. Each step waits
 * for the count text that the previous change should produce, so those waits set the order of the
 * clicks: switch, reset, price, then Apply. Only Apply changes the product grid; the counts arrive
 * while the choice is still being made.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.semantics.SemanticsActions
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
import androidx.compose.ui.test.performSemanticsAction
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
 * K3: the filters of a category count the products the shop has for the choice as it is made
 * (discount switch, reset, price range) and applying them narrows the product grid.
 */
@RunWith(RobolectricTestRunner::class)
class K3FilterCategoryProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * One server per test instance, started when the instance is built and closed in tearDown,
     * which JUnit runs even when the test fails.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun shown(text: String) = CatalogStart.shown(compose, text)

    /**
     * Polls through CatalogStart.waitUntil until the text appears, so no step acts on a count the
     * shop has not answered yet.
     */
    private fun waitFor(text: String) = CatalogStart.waitUntil(compose) { shown(text) }

    @Test
    fun `filters count the products live, reset, and narrow the grid when applied`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            compose.onNodeWithTag("button_filter", useUnmergedTree = true).performClick()
            // Nine is the category's count before any filter is picked, and the reset below must
            // bring the count back to it.
            waitFor("Available product count 9")

            // The switch's row sits low in the sheet, under the Apply button: its click action, not a tap.
            compose.onNodeWithTag("bool_filter", useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
            // Two products pass the discount switch alone.
            waitFor("Available product count 2")
            compose.onNodeWithText("Filter reset", useUnmergedTree = true).performClick()
            // Reset clears the switch, so the count returns to the unfiltered nine.
            waitFor("Available product count 9")

            // Fruits cost 890..2290; up to 1200 leaves Mandarins, Green apples and Quince.
            val filterScreen = isRoot() and hasAnyDescendant(hasText("Filter title"))
            // The price fields: from, then to.
            compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(filterScreen), useUnmergedTree = true)[1].performTextInput("1200")
            // Three is the number of fruits named in the price comment above.
            waitFor("Available product count 3")
            compose.onNodeWithText("Apply", useUnmergedTree = true).performClick()

            // Oranges and Lemons must leave the grid, which shows that the applied filter reached
            // the product request and not only the sheet.
            CatalogStart.waitUntil(compose) { shown("Mandarins") && !shown("Oranges") && !shown("Lemons") }
            // The filter button's badge appears once a filter is applied.
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, hasTestTag("badge_filter")) }
        }
    }
}
