/*
 * Checks that Home warns about a cut cart while the app runs. The cart holds 2 of product 1001 at
 * a first address. Once Home shows its delivery time, the stock drops to 1 and the session address
 * moves. The shop then reduces the cart and Home shows the reduced-quantities message.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.order.OrderStart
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
 * M10 Cart-changed notice: the delivery address moves out of the express zone while the app runs;
 * the shop cuts the cart (2 kg of oranges, 1 kg now in stock) at POST v1/cart/update-quantities and
 * Home shows the quantities warning.
 */
@RunWith(RobolectricTestRunner::class)
class M10CartChangedNoticeTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Saves the address through the same use case the address screens use. Flat "1" and the other
     * fields are empty; `getOrThrow` turns a failed save into a test failure.
     */
    private fun moveTo(street: String, at: GeoLocation) = runBlocking { // as the address screens save it
        GlobalContext.get().get<SaveSessionAddressUseCase>()(
            SaveSessionAddressUseCase.Params(AddressFields(street, at, "1", "", "", "", ""))).getOrThrow()
    }

    @Test fun `leaving the express zone with too much in the cart shows the quantities warning`() {
        // The order matters: sign in, fill the cart with 2.0 of 1001, then set the first address,
        // all before the activity starts.
        OrderStart.signedIn(server)
        OrderStart.addToCart(server, "1001", 2.0)
        moveTo("Al-Farabi Avenue 77", GeoLocation(43.218, 76.927))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The delivery-time text shows that Home has loaded for the first address before the
            // change is made.
            compose.waitText("15-30 min")
            // Stock is lowered before the move, so the quantity update after the move must cut 2.0
            // down to 1.0.
            server.setStock("1001", 1.0)
            moveTo("Abay Avenue 10", GeoLocation(43.240, 76.880))
            compose.waitText("Updated quantities reduced message")
        }
        // Spaces are stripped, so the JSON check does not depend on formatting. The check accepts
        // a quantity of 1.0 or of 1, and the failure message is the whole cart.
        val cart = OrderStart.cartOnShop(server).replace(" ", "")
        assertTrue(cart, cart.contains("\"quantity\":1.0") || cart.contains("\"quantity\":1,"))
    }
}
