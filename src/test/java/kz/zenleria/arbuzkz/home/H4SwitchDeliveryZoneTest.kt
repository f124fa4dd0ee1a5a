package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.clickShown
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * H4 Switch the delivery zone: at an address inside the express zone Home offers express and
 * regular delivery; picking express moves the session to the express store, and the cart, which
 * that store can't fill (2 kg of oranges, 1 kg in stock there), is cut with a warning sheet.
 */
@RunWith(RobolectricTestRunner::class)
class H4SwitchDeliveryZoneTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `picking express switches the store and warns that the cart was cut`() {
        OrderStart.signedIn(server)
        OrderStart.addToCart(server, "1001", 2.0)
        runBlocking { // an address inside the express zone, as the address screens save it
            GlobalContext.get().get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Al-Farabi Avenue 77", GeoLocation(43.218, 76.927), "1", "", "", "", ""))).getOrThrow()
        }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitText("Almaty warehouse")
            compose.waitText("15-30 min")
            compose.clickShown("Express")
            compose.waitText("Updated quantities reduced message")
        }
        val cart = OrderStart.cartOnShop(server).replace(" ", "")
        assertTrue(cart, cart.contains("\"storeId\":\"3\""))
        assertTrue(cart, cart.contains("\"quantity\":1.0") || cart.contains("\"quantity\":1,"))
    }
}
