package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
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
 * discounts shelf first, and scrolling down loads the next page with the collection shelf.
 */
@RunWith(RobolectricTestRunner::class)
class H1HomeFeedTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `home shows the shop's shelves and scrolling loads the next page`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Discounts")
            waitForText("Oranges")
            // The first page holds three components; the Breakfast collection is on the next one.
            for (i in 1..6) {
                compose.onNodeWithTag("home_list").performScrollToIndex(i)
                compose.waitForIdle()
            }
            waitForText("Breakfast")
            waitForText("Chicken eggs 10 pcs")
        }
    }
}
