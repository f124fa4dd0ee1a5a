package kz.zenleria.arbuzkz.catalog

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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

/** K2: a category of the catalog tree shows its products; a chip narrows them; a card's stepper adds to the cart. */
@RunWith(RobolectricTestRunner::class)
class K2CategoryProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun shown(text: String) = CatalogStart.shown(compose, text)

    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    @Test
    fun `a category shows its products, a chip narrows them and the stepper adds one to the cart`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            CatalogStart.waitUntil(compose) { shown("Lemons") && CatalogStart.shown(compose, hasTestTag("category_title") and hasText("Fruits")) }
            // A weighed card names the price of its step with the step: 1290 ₸ per kg, 0.5 kg a step
            CatalogStart.waitUntil(compose) { shown("645 \u20b8 / 0,5 kg") }

            compose.onNode(inside("chips_subcategory", "Apples and pears"), useUnmergedTree = true).performClick()
            CatalogStart.waitUntil(compose) { !shown("Oranges") && shown("Green apples") && shown("Pears") }

            CatalogStart.tapPlus(compose, "Pears")
            CatalogStart.waitUntil(compose) { serverCart().keys == setOf("1005") }
        }
    }
}
