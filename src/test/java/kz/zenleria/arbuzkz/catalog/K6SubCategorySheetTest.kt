/*
 * Scrolls a category's grid, finds the untagged menu button beside the subcategory tabs and opens
 * the subcategory sheet from it. Picking a subcategory must close the sheet and replace the grid's
 * products with that subcategory's. Every step waits on the shop-backed UI through
 * CatalogStart.waitUntil.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.catalog.CatalogStart.inside
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K6: scrolled down a category, the header's menu button opens the subcategory sheet; a pick shows that subcategory. */
@RunWith(RobolectricTestRunner::class)
class K6SubCategorySheetTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun shown(text: String) = CatalogStart.shown(compose, text)

    @Test
    fun `the subcategory sheet lists the subcategories and a pick shows its products`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            // Scrolls the product list to its fifth item; the test then waits for the menu button
            // to appear.
            compose.onNodeWithTag("list_products", useUnmergedTree = true).performScrollToIndex(4)
            // A tab carries one tag or the other, depending on whether it is the selected
            // subcategory.
            val tab = hasTestTag("tab_subcategory") or hasTestTag("tab_subcategory_selected")
            // The menu button has no test tag, so it is found as a clickable node next to the row
            // holding the tabs; keyNotDefined keeps every tagged node out of the match.
            val menuButton = hasClickAction() and hasAnySibling(hasAnyDescendant(tab)) and SemanticsMatcher.keyNotDefined(SemanticsProperties.TestTag)
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, menuButton) }
            compose.onNode(menuButton, useUnmergedTree = true).performClick()

            // Citrus showing inside the sheet means its list is in.
            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, inside("sheet_subcategories", "Citrus")) }
            // The node is looked up through inside, scoped to sheet_subcategories.
            compose.onNode(inside("sheet_subcategories", "Apples and pears"), useUnmergedTree = true).performClick()

            // The sheet closes on a pick.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, hasTestTag("sheet_subcategories")) }
            // The grid must show Quince, with Oranges and Lemons gone, for Apples and pears.
            CatalogStart.waitUntil(compose) { shown("Quince") && !shown("Oranges") && !shown("Lemons") }
        }
    }
}
