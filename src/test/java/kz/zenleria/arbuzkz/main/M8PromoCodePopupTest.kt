/*
 * Exercises promo codes end to end against a local ShopServer. A deep link intent or a Home banner
 * makes the app validate a code, and the tests read the popup that follows and the discount saved
 * in DiscountRepository. The link tests launch TabBarActivity with a VIEW intent aimed straight at
 * it. The banner test steers the carousel with displayed and awaitBanner, which poll until only
 * the wanted banner is visible, because the carousel moves on its own and also composes the pages
 * beside the one shown.
 */
package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.clickShown
import kz.zenleria.arbuzkz.home.HomeStart.waitText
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
 * M8 Promo-code popup: a promo link (`zenleria://apply/promo/{code}`) or banner has the shop validate the
 * code against the cart; the valid discount is saved for checkout and the discount popup shows it.
 * A refused code shows the failure popup and leaves the saved one as it was.
 */
@RunWith(RobolectricTestRunner::class)
class M8PromoCodePopupTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Runs waitForIdle before each look so pending compositions settle; it fails after 10 000 ms.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.waitForIdle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun `a promo link validates the code, saves it and shows the discount popup`() {
        OrderStart.signedIn(server)
        OrderStart.addToCart(server, "1001", 3.0) // 3 × 1290: over WELCOME10's minimum of 3000
        // setClass delivers the VIEW intent straight to TabBarActivity, so the link is handled
        // without intent resolution.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/WELCOME10"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            waitForText("Qr discount dialog okay message")
            // The title carries the discount, the text below it the discount and the code
            assertTrue(compose.onAllNodesWithText("Qr discount banner title 10%").fetchSemanticsNodes().isNotEmpty())
            assertTrue(compose.onAllNodesWithText("10% WELCOME10", substring = true).fetchSemanticsNodes().isNotEmpty())
        }
        // Read after the scenario has closed: the repository comes from the global Koin context,
        // which outlives the activity.
        val saved = runBlocking { GlobalContext.get().get<DiscountRepository>().getDiscount() }
        assertEquals("WELCOME10", saved.promocode)
        assertTrue(saved.active)
    }

    @Test fun `a code the shop turns down shows the failure popup`() {
        // This test only points the app at the server, with no sign-in and no cart, and expects
        // the failure popup for the link's code.
        AppStart.pointAtShop(server)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/NOSUCHCODE"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            waitForText("Qr discount dialog failure")
            assertTrue(compose.onAllNodesWithText("Ok").fetchSemanticsNodes().isNotEmpty())
        }
    }

    /** Whether a node with [text] is on screen (the pager also composes the pages beside the one shown). */
    private fun displayed(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).let { nodes ->
        nodes.fetchSemanticsNodes().indices.any { runCatching { nodes[it].assertIsDisplayed() }.isSuccess }
    }

    /** Waits until the carousel rests on the banner of [promo] (it slides on by itself), and [then] holds. */
    private fun awaitBanner(promo: String, then: () -> Boolean = { true }) =
        compose.await { displayed(promo) && listOf("WELCOME10", "MINUS500").none { it != promo && displayed(it) } && then() }

    @Test fun `a code refused from its banner leaves the accepted one saved`() {
        // Publishes a second banner so the carousel holds two codes, and the cart total then
        // decides which one the server accepts.
        server.publishPromoBanner("702", "500 off a big order", "MINUS500")
        OrderStart.signedIn(server)
        // A code saved by an earlier test in this JVM (the store outlives a test) hides its banner
        runBlocking { GlobalContext.get().get<DiscountRepository>().deleteDiscount() }
        OrderStart.addToCart(server, "1001", 3.0) // 3 870: over WELCOME10's minimum of 3000, under MINUS500's 5000
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // Waiting until WELCOME10 is the only banner on screen makes the next click hit that
            // banner's button and not a neighbour's.
            awaitBanner("WELCOME10")
            compose.clickShown("Activate promocode")
            compose.waitText("Qr discount dialog okay message")
            // Dismisses the success popup by tapping its message so the Home banners are reachable
            // again.
            compose.onNodeWithText("Qr discount dialog okay message").performClick()
            // The extra condition waits until MINUS500's banner shows its activation button, so
            // the click targets that code.
            awaitBanner("MINUS500") { displayed("Activate promocode") }
            compose.clickShown("Activate promocode")
            compose.waitText("Qr discount dialog failure")
            // Closes the failure popup before the banners are checked.
            compose.onNodeWithText("Ok").performClick()
            // The refused code's banner still offers it; the accepted one's stays active in the basket
            awaitBanner("MINUS500") { displayed("Activate promocode") }
            // "Promocode active in basket" on WELCOME10's banner shows that the refusal did not
            // replace the saved code.
            awaitBanner("WELCOME10") { displayed("Promocode active in basket") }
        }
        // Checks in storage what the banner showed: the saved discount is still WELCOME10 and
        // still active.
        val saved = runBlocking { GlobalContext.get().get<DiscountRepository>().getDiscount() }
        assertEquals("WELCOME10", saved.promocode)
        assertTrue(saved.active)
    }
}
