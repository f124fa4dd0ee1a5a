package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository
import kz.zenleria.arbuzkz.order.OrderStart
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
 * M8 Promo-code popup: a promo link (`zenleria://apply/promo/{code}`) has the shop validate the
 * code against the cart; the valid discount is saved for checkout and the discount popup shows it.
 */
@RunWith(RobolectricTestRunner::class)
class M8PromoCodePopupTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.waitForIdle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun `a promo link validates the code, saves it and shows the discount popup`() {
        OrderStart.signedIn(server)
        OrderStart.addToCart(server, "1001", 3.0) // 3 × 1290: over WELCOME10's minimum of 3000
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/WELCOME10"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            waitForText("Qr discount dialog okay message")
            // The title carries the discount, the text below it the discount and the code
            assertTrue(compose.onAllNodesWithText("Qr discount banner title 10%").fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText("10% WELCOME10", substring = true).fetchSemanticsNodes().isNotEmpty())
        }
        val saved = runBlocking { GlobalContext.get().get<DiscountRepository>().getDiscount() }
        assertEquals("WELCOME10", saved.promocode)
        assertTrue(saved.active)
    }

    @Test fun `a code the shop turns down shows the failure popup`() {
        AppStart.pointAtShop(server)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/NOSUCHCODE"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            waitForText("Qr discount dialog failure")
            assertTrue(compose.onAllNodesWithText("Ok").fetchSemanticsNodes().isNotEmpty())
        }
    }
}
