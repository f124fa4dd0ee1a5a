/*
 * Shows Home's explanation when express is chosen but the express store is paused, and moves the
 * session to the regular store. Before launch the user signs in, fills the cart, saves an
 * express-zone address and selects store "3". The server then marks that store as awaiting. The
 * basket button on Home moves the session, which the test checks by polling the cart stored on the
 * server.
 */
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
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * H5 "Express delivery not available": with express chosen and the express store paused for high
 * demand, Home explains why; taking delivery at a chosen time moves the session to the regular store.
 */
@RunWith(RobolectricTestRunner::class)
class H5ExpressNotAvailableTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `a paused express store is explained and the regular store can be taken`() {
        OrderStart.signedIn(server)
        OrderStart.addToCart(server, "1004", 1.0)
        val koin = GlobalContext.get()
        runBlocking { // an address inside the express zone, with express chosen
            koin.get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Al-Farabi Avenue 77", GeoLocation(43.218, 76.927), "1", "", "", "", ""))).getOrThrow()
            // Chooses store "3", the store the express switch leads to in the delivery-zone test.
            koin.get<SelectStoreUseCase>()("3").getOrThrow()
        }
        // The pause is set after the store is chosen, so the session is already on the paused
        // store when the app starts.
        server.setExpressAwaiting("3", true)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The two texts are Home's explanation and the basket banner for the paused store.
            compose.waitText("Hybrid polygon temporarily unavailable")
            compose.waitText("Basket express awaiting banner")
            compose.clickShown("Order checkout to basket")
            // Polls the server's cart until it is tied to store "1".
            compose.await { OrderStart.cartOnShop(server).replace(" ", "").contains("\"storeId\":\"1\"") }
        }
        // Checked again after the activity has closed, to confirm the switch stayed in place.
        assertTrue(OrderStart.cartOnShop(server).replace(" ", "").contains("\"storeId\":\"1\""))
    }
}
