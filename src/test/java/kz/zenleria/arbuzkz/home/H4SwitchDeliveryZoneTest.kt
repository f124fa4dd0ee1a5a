/*
 * Switches the session from the regular store to the express store from Home. The user signs in,
 * the cart is filled and an address is saved through SaveSessionAddressUseCase, all before launch.
 * After express is picked, the warning sheet's button opens the Basket. The test then checks the
 * app's own cart state in BasketRepository, what the Basket lists, and the cart as stored on the
 * server.
 */
package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.clickShown
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * H4 Switch the delivery zone: at an address inside the express zone Home offers express and
 * regular delivery; picking express moves the session to the express store, and the cart, which
 * that store can't fill (2 kg of oranges and a lemon; 1 kg of oranges and no lemons in stock there), is
 * cut with a warning sheet, whose basket button opens the Basket with the cart as cut.
 */
@RunWith(RobolectricTestRunner::class)
class H4SwitchDeliveryZoneTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `picking express switches the store and warns that the cart was cut`() {
        OrderStart.signedIn(server)
        // Cart before the switch: 2 of 1001, 1 of 1002 and 1 of 1004.
        OrderStart.addToCart(server, "1001", 2.0)
        OrderStart.addToCart(server, "1002", 1.0)
        OrderStart.addToCart(server, "1004", 1.0)
        runBlocking { // an address inside the express zone, as the address screens save it
            GlobalContext.get().get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Al-Farabi Avenue 77", GeoLocation(43.218, 76.927), "1", "", "", "", ""))).getOrThrow()
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The store and the express delivery time show only because the saved address lies in
            // the express zone.
            compose.waitText("Almaty warehouse")
            compose.waitText("15-30 min")
            compose.clickShown("Express")
            // The warning sheet appears after the switch, once the cart has been cut.
            compose.waitText("Updated quantities disappeared and reduced message")
            compose.clickShown("Order checkout to basket")
            // Waits until the Basket lists product 1004.
            compose.await { compose.onAllNodes(hasTestTag("basket_product_1004"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // The app holds the cart as cut: the reload the switch sent before the cut never lands last
            val basket = GlobalContext.get().get<BasketRepository>()
            // Expected result: 1001 cut from 2 to 1, 1002 gone because it is out of stock, and
            // 1004 kept at 1.
            assertEquals(mapOf(1001L to 1.0, 1004L to 1.0), basket.basketQuantitiesFlow.value!!.associate { it.id to it.quantity })
            // Sorted, because the cart's product order is not part of the check.
            assertEquals(listOf("1001", "1004"), basket.cartFlow.value!!.products.map { it.id }.sorted())
            // No row for the removed product.
            assertEquals(0, compose.onAllNodes(hasTestTag("basket_product_1002"), useUnmergedTree = true).fetchSemanticsNodes().size)
        }
        // Spaces are stripped so the substring checks do not depend on the JSON's formatting.
        val cart = OrderStart.cartOnShop(server).replace(" ", "")
        assertTrue(cart, cart.contains("\"storeId\":\"3\""))
        // Accepts either form a quantity of one may be written in, 1.0 or 1 followed by a comma.
        assertTrue(cart, cart.contains("\"quantity\":1.0") || cart.contains("\"quantity\":1,"))
    }
}
