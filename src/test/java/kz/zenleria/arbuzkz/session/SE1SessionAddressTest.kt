/*
 * Points the app at a ShopServer and clears the user to start as a guest. It saves an Astana
 * address through SaveSessionAddressUseCase and checks that the user's store id becomes "2". Home
 * must then show the address, both on first launch and again after ClearSessionAddressUseCase
 * drops the in-memory copy. After sign-in, the shop's meta must still hold the address and store,
 * and Home must show the address once more.
 */
package kz.zenleria.arbuzkz.session

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.session.domain.usecase.ClearSessionAddressUseCase
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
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
 * SE1: a guest's delivery point in another city is kept by the shop: the app's store follows it,
 * Home shows it again after a restart (nothing kept in memory), and it stays at sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SE1SessionAddressTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()
    /**
     * Read from GlobalContext on each use.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Raw response text of the shop's meta endpoint.
     */
    private fun meta() = ProductStart.shopGet(server, "v1/auth/meta")

    @Test fun `the guest's address and store survive a restart and sign-in`() {
        AppStart.pointAtShop(server)
        runBlocking { GlobalContext.get().get<UserRepository>().clearUserData() } // a guest (the user store is one per process)
        runBlocking { // an Astana address, as the address editor saves it for a guest
            // Saved through the use case before any activity runs, so Home has to load the address
            // when it starts.
            koin.get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Kabanbay Batyr Avenue 11", GeoLocation(51.12826, 71.41851), "2", "", "", "", ""))).getOrThrow()
        }
        // The store id read back must be the "2" passed in the fields above.
        assertEquals("2", runBlocking { koin.get<GetUserUseCase>()() }.store.id)
        // Touch mode is set before launch, so the activity starts in the mode that taps produce.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Each launch is closed by use before the next one, and each has to show the address on
        // its own.
        ActivityScenario.launch(TabBarActivity::class.java).use { compose.waitText("Kabanbay Batyr Avenue 11") }
        koin.get<ClearSessionAddressUseCase>()() // a new process starts without the in-memory copy
        ActivityScenario.launch(TabBarActivity::class.java).use { compose.waitText("Kabanbay Batyr Avenue 11") }
        OrderStart.signedIn(server)
        val meta = meta().replace(" ", "") // the signed-in session on the shop keeps the guest's address and store
        // The address is checked with its spaces removed, since spaces were stripped from the
        // whole response above.
        assertTrue(meta, meta.contains("KabanbayBatyrAvenue11") && meta.contains("\"storeId\":\"2\""))
        // The third launch checks that the signed-in app still shows the guest's address.
        ActivityScenario.launch(TabBarActivity::class.java).use { compose.waitText("Kabanbay Batyr Avenue 11") }
    }
}
