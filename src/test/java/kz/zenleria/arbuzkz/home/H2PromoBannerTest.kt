/*
 * Activates the promo banner's code on Home and checks that it is stored. The user signs in, any
 * saved discount is cleared and the cart is filled above the code's minimum, all before launch.
 * The banner's button then triggers validation, the app shows a confirmation and the banner reads
 * as active. After the activity closes, the saved discount is read back from DiscountRepository.
 */
package kz.zenleria.arbuzkz.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.clickShown
import kz.zenleria.arbuzkz.home.HomeStart.waitText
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
 * H2 Promo banner carousel: the shop's promo banner (GET v1/app/catalog/promo-banners) shows on
 * Home; its button has the shop validate the code against the cart, the discount is saved and the
 * banner then reads as active in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class H2PromoBannerTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `the promo banner's button activates its code`() {
        OrderStart.signedIn(server)
        // A code saved by an earlier test in this JVM (the store outlives a test) hides its banner
        runBlocking { GlobalContext.get().get<DiscountRepository>().deleteDiscount() }
        OrderStart.addToCart(server, "1001", 3.0) // 3 × 1290: over WELCOME10's minimum of 3000
        // Puts the instrumentation into touch mode before the launch, as the other Home tests here
        // do.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitText("10% off your first order")
            // Waits for the button's text and then clicks it.
            compose.clickShown("Activate promocode")
            compose.waitText("Qr discount dialog okay message")
            // The banner's active-in-basket text appears only after the code is accepted.
            compose.waitText("Promocode active in basket")
        }
        // Read after the activity has closed, so the assertions check what was stored, not what
        // was on screen.
        val saved = runBlocking { GlobalContext.get().get<DiscountRepository>().getDiscount() }
        assertEquals("WELCOME10", saved.promocode)
        // active must be true, not merely the promocode saved.
        assertTrue(saved.active)
    }
}
