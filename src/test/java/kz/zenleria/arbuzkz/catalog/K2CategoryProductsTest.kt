/*
 * Exercises a category's product grid. The Fruits category is opened, its header and a weighed
 * card's step price are checked, and the Citrus chip is tapped to narrow the grid. The grid is
 * then swiped until the plus on the Limes card lies wholly inside it. That plus is tapped, and the
 * server cart is polled until the Limes id is its only product. plusOf and plusShown find the plus
 * anew on each call, by the card's tag and text.
 */
package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.catalog.CatalogStart.inside
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** K2: a category of the catalog tree shows its products; a chip narrows them; swiped to, the last card's stepper adds to the cart. */
@RunWith(RobolectricTestRunner::class)
class K2CategoryProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun shown(text: String) = CatalogStart.shown(compose, text)

    /**
     * Read from the server on each call, keyed by product id.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    private fun plusOf(name: String) =
        hasTestTag("stepper_plus_button") and hasAnyAncestor(hasTestTag("product_card") and hasAnyDescendant(hasText(name)))

    /** Whether the grid has laid out the plus of [name]'s card wholly inside its own bounds. */
    private fun plusShown(name: String): Boolean {
        // Bounds in root coordinates, the same space as the plus nodes' bounds, so the two can be
        // compared directly.
        val grid = compose.onNodeWithTag("list_products", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        // A plus counts only if the grid's bounds fully contain it, which leaves the intersection
        // equal to the plus's own bounds. A plus cut off halfway past the grid's bottom edge gives
        // a smaller rectangle and does not count.
        return compose.onAllNodes(plusOf(name), useUnmergedTree = true).fetchSemanticsNodes()
            .any { grid.intersect(it.boundsInRoot) == it.boundsInRoot }
    }

    @Test
    fun `a category shows its products, a chip narrows them and the last one, swiped to, goes into the cart`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            CatalogStart.waitUntil(compose) { shown("Lemons") && CatalogStart.shown(compose, hasTestTag("category_title") and hasText("Fruits")) }
            // A weighed card names the price of its step with the step: 1290 ₸ per kg, 0.5 kg a step
            CatalogStart.waitUntil(compose) { shown("645 \u20b8 / 0,5 kg") }

            compose.onNode(inside("chips_subcategory", "Citrus"), useUnmergedTree = true).performClick()
            // Both halves matter: apples gone shows the chip filtered the grid, and oranges still
            // there shows citrus was kept.
            CatalogStart.waitUntil(compose) { !shown("Green apples") && shown("Oranges") }

            // A person's swipes in the middle of the grid, and a tap on the last card's plus; once the grid
            // is scrolled the header shows the sub-category tabs, over the grid's top
            var swipes = 0
            // At most 8 swipes: swipes++ is only reached while the plus is not yet shown, and it
            // counts 0 through 7 below 8, so the loop stops at the first pass where the plus is in
            // view.
            while (!plusShown("Limes") && swipes++ < 8) {
                compose.onNodeWithTag("list_products", useUnmergedTree = true)
                    .performTouchInput { swipeUp(startY = centerY + height / 4, endY = centerY - height / 4) }
                compose.waitForIdle()
            }
            // The grid may still be settling after the last swipe, so this waits again. If 8
            // swipes were not enough, it times out and prints the screen's texts.
            CatalogStart.waitUntil(compose) { plusShown("Limes") }
            compose.onNode(plusOf("Limes"), useUnmergedTree = true).performClick()
            // Only the keys are compared: the quantity is not checked, but no other product may be
            // in the cart.
            CatalogStart.waitUntil(compose) { serverCart().keys == setOf("1010") }
        }
    }
}
