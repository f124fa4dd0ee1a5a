/*
 * Scrolls Home on the stub shop and checks each part of the paged main page as it appears. After
 * the first texts are shown, each scrollHomeUntil keeps scrolling until its condition holds, which
 * lets later pages load when the list nears its end. The conditions follow page order, so a page
 * that never loads fails at its first expected text.
 */
package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.home.HomeStart.scrollHomeUntil
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * H1: the Home tab shows the paged main page of the shop (GET v1/app/catalog/main-page): the
 * discounts shelf, the tiles (the shop's two and the messages tile) and the mega banner first, and
 * scrolling down loads the next pages with the offers and the collection shelf.
 */
@RunWith(RobolectricTestRunner::class)
class H1HomeFeedTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Matches whole texts in the unmerged tree, and returns true as soon as any node carries the
     * text.
     */
    private fun shown(text: String) =
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun `home shows the shop's tiles, shelves, mega banner and offers, and scrolling loads the next pages`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // Texts from the first page; no scrolling is needed to reach them.
            compose.waitText("Discounts")
            compose.waitText("Oranges")
            // All three tiles must be on screen at the same time.
            compose.scrollHomeUntil { listOf("All categories", "Code WELCOME10", "Profile header messages").all(::shown) }
            compose.scrollHomeUntil { shown("Product of the week") && shown("Apple pie") }
            // The first page holds three components; the offers and the Breakfast collection are on the next one.
            compose.scrollHomeUntil { shown("Good to know") && shown("How we deliver") }
            // Reached only after the next page with the collection shelf has loaded.
            compose.scrollHomeUntil { shown("Chicken eggs 10 pcs") }
        }
    }
}
