/*
 * Launches the app against a server started for each test, opens the Catalog tab and checks that
 * the expected root categories, a subcategory, the private-label entry and the promo entry all
 * appear. Unlike the other tests, it waits without moving the main looper on.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K1: the Catalog tab shows the catalog tree from the shop stand-in. */
@RunWith(RobolectricTestRunner::class)
class K1CatalogTreeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * The first wait allows the full 10 seconds for loading. Each check in the list gets 2
     * seconds, because Fruits and vegetables has already shown that the tree is in.
     */
    private fun waitForText(text: String, ms: Long = 10_000) = compose.waitUntil(ms) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `catalog tab shows the root categories, the private label and the promo category`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Tab catalog")
            compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
            waitForText("Fruits and vegetables")
            // Root categories with their subcategories, the private label and the promo category.
            listOf("Fruits", "Dairy and eggs", "Bakery", "Zenleria Select", "Our own brand", "Discounts")
                .forEach { waitForText(it, 2_000) }
        }
    }
}
