/*
 * Launches the app signed in against a local shop server and follows the chef assistant flow from
 * the Home card to the Basket tab. The test scrolls Home until the card is composed and taps it.
 * It then polls the activity's views for a WebView whose last loaded URL is the assistant page,
 * and takes the JavaScript interface registered there under the name Android. Product 1002 is put
 * in the cart on the server first, and only then is the interface's UpdateCart called. The order
 * matters because the app's refetch reads whatever the server holds at that moment.
 */
package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.home.presentation.arbuzchef.UpdateCartEventJsInterface
import kz.zenleria.arbuzkz.home.HomeStart.scrollHomeUntil
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H7 Chef assistant: the Chef card on Home opens the assistant's page signed in with the user's
 * token; when a recipe puts products in the cart (on the shop, with that token) the page calls
 * `Android.UpdateCart("update_cart")` and the app fetches the cart again, which the Basket tab lists. WebView JavaScript
 * doesn't run under Robolectric, so the test calls the page's JS interface object itself.
 */
@RunWith(RobolectricTestRunner::class)
class H7ChefAssistantTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `a recipe added by the chef page reaches the app's cart`() {
        OrderStart.signedIn(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Discounts")
            compose.scrollHomeUntil {
                compose.onAllNodes(hasText("Ask the chef"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("Ask the chef", useUnmergedTree = true).performClick()
            var page: UpdateCartEventJsInterface? = null
            // Each poll idles Compose before reading the views, because the WebView is created by
            // the click and may appear only after pending work runs; if it never shows, the 10 s
            // limit fails the test.
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                scenario.onActivity { a ->
                    val chef = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl == "https://arbuzhai.zenleria.kz/" }
                    // getJavascriptInterface gives null until a name is registered; the nullable
                    // cast passes that null through, but it would throw if another type were
                    // registered under that name.
                    page = chef?.let { shadowOf(it).getJavascriptInterface("Android") as UpdateCartEventJsInterface? }
                }
                page != null
            }
            OrderStart.addToCart(server, "1002", 2.0) // the recipe's products, put in the cart by the page
            page!!.UpdateCart("update_cart")
            // The repository comes from the app's global Koin container, the same graph the
            // running activity uses.
            val basket = GlobalContext.get().get<BasketRepository>()
            // basketQuantitiesFlow may hold null before the first fetch; orEmpty treats that as no
            // items, so polling continues.
            compose.waitUntil(10_000) { compose.waitForIdle(); basket.basketQuantitiesFlow.value.orEmpty().any { it.id == 1002L } }
            // single also fails if id 1002 appears twice, and the 0.0 delta demands exactly the
            // 2.0 sent to the server.
            assertEquals(2.0, basket.basketQuantitiesFlow.value!!.single { it.id == 1002L }.quantity, 0.0)
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            // Waits for the node tagged with product 1002's id, searching the unmerged tree so
            // that tags inside merged rows are found.
            compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("basket_product_1002"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
