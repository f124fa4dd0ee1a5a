/*
 * Places a real order through the app's own network services before the UI starts. It then checks
 * that the profile's frequently bought screen shows that product and not another.
 * placeOrderOfOranges talks to the server as PHONE through ShopSession: it adds product 1001 to
 * the cart, reads the checkout form and submits it. The server's order history therefore holds the
 * product when the activity later asks for the list.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.checkout.data.checkoutService
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.testing.ShopSession
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** PF9 Frequently purchased products: after an order of oranges, profile → "You often buy" lists them (GET v1/user/top-ordered-products). */
@RunWith(RobolectricTestRunner::class)
class PF9FrequentProductsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    /**
     * runBlocking makes the cart add, the form fetch and the submission finish in this order
     * before the activity launches; each step needs the one before, since the form carries the
     * cart id.
     */
    private fun placeOrderOfOranges() = runBlocking {
        val session = ShopSession(server, ProfileStart.PHONE)
        session.service<CartService>().add(ProductToBasket("1001", 2.0))
        val checkout = session.checkoutService()
        val form = checkout.getCheckout().data
        // The first offered date and its first period are used, so the request carries values the
        // server itself offered; first() throws if none is offered, failing the test here.
        val date = form.deliveryDates.first()
        // The cart id, date, period and city all come from the form just fetched, so they match
        // what the server holds for this session.
        checkout.checkout(CheckoutRequest(
            cartId = form.cart.data.id, deliveryDate = date.date, deliveryPeriodTimeId = date.periods.first().id,
            cityId = form.cities.first().id, street = "Abay ave", house = "10", geopoint = null, comment = "",
            commentAssortmentLack = "", contactName = "Aigerim", contactPhone = ProfileStart.PHONE, contactEmail = "",
            paymentType = "cash", printInvoice = false))
    }

    @Test fun `the often-bought list shows the ordered product`() {
        ProfileStart.signedIn(server)
        // Runs after signedIn and before launch, so the order already exists when the screen first
        // loads its list.
        placeOrderOfOranges()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Profile header frequent products"))
            compose.onNodeWithText("Profile header frequent products").performClick()
            ProfileStart.waitText(compose, "Oranges")
            // A product that was not ordered must be absent, which shows the list follows the
            // order history rather than listing every product.
            compose.onNodeWithText("Lemons").assertDoesNotExist()
        }
    }
}
