/*
 * Opens the Catalog tab against a prepared ShopServer, types "apple" into the search bar and waits
 * until three suggestions show in the suggestions list. Submitting with the IME action must show
 * the two matching product cards, hide Pears and close the suggestions. Tapping plus on Apple pie
 * must then put product 3006, and only it, into the cart. The cart is read back through the app's
 * Koin CartService.
 */
package kz.zenleria.arbuzkz.search

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.catalog.CatalogStart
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

/**
 * S1: typing in the Catalog's search bar suggests the shop's matching categories and phrases;
 * submitting shows the matching products, whose stepper adds to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class S1SearchProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Matches a product card by any descendant text, so a name shown elsewhere, such as in a
     * suggestion, does not count.
     */
    private fun card(name: String) = hasTestTag("product_card") and hasAnyDescendant(hasText(name))

    /**
     * Calls the app's CartService synchronously and maps each product id to its quantity; if an id
     * repeats, associate keeps its last quantity.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    @Test
    fun `search suggests categories and phrases, then lists the matching products`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCatalogTab(compose)
            val field = compose.onNodeWithTag("search_bar_field", useUnmergedTree = true)
            field.performClick()
            field.performTextInput("apple")

            CatalogStart.waitUntil(compose) {
                // all() requires every one of the three texts to be shown inside list_suggestions
                // within the same poll.
                listOf("Apples and pears", "Green apples", "Apple pie").all { CatalogStart.shown(compose, inside("list_suggestions", it)) }
            }
            // The IME action submits the query, which replaces the suggestions with results.
            field.performImeAction()

            CatalogStart.waitUntil(compose) { CatalogStart.shown(compose, card("Green apples")) && CatalogStart.shown(compose, card("Apple pie")) }
            // A separate wait, since the matching cards can appear before Pears and the suggestion
            // list are gone.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, card("Pears")) && !CatalogStart.shown(compose, hasTestTag("list_suggestions")) }
            CatalogStart.tapPlus(compose, "Apple pie")
            // The cart's set of ids must equal exactly {"3006"}, so any extra product in the cart
            // fails the wait.
            CatalogStart.waitUntil(compose) { serverCart().keys == setOf("3006") }
        }
    }
}
