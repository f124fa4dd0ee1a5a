/*
 * Places a Freedom SuperApp order and follows the waiting screen until the shop reports the order
 * paid. Started activities are read from Robolectric's shadow application, to match the link the
 * waiting screen opens against the deeplink stored on the order. The screen polls the order. The
 * test first shows that polls of the unpaid order keep the screen waiting, then marks the order
 * paid on the server and waits for the success screen.
 */
package kz.zenleria.arbuzkz.checkout

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * CH11 Pay in the Freedom SuperApp and wait: Freedom picked on the checkout form, confirming opens
 * the waiting screen, whose button opens the order's SuperApp link; its polls leave the screen
 * waiting while the order is unpaid and go on to the success screen once the shop has it paid.
 */
@RunWith(RobolectricTestRunner::class)
class CH11FreedomWaitingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `a Freedom order opens the SuperApp and waits until the shop has it paid`() {
        CheckoutStart.signedInWithCart(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The home tab must be up before CheckoutStart.openCheckout runs.
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForText("Checkout confirm")
            compose.onNodeWithText("13:00 - 16:00").performClick()
            compose.waitForText("Pay with a Freedom card")
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithText("Freedom SuperApp").performScrollTo().performClick()
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()

            compose.waitForShop { server.orderIds().isNotEmpty() }
            // single() fails if the confirm click created more than one order.
            val orderId = server.orderIds().single()
            // The waiting screen is recognised by its change-payment text.
            compose.waitForNode(hasText("Checkout waiting change payment method"))
            compose.onNodeWithText("Checkout waiting go to freedom super app", useUnmergedTree = true).performClick()
            // Robolectric's shadow application records the intents of activities started from it,
            // so the link is read from there and nothing is actually opened.
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            var opened: Intent? = null
            // generateSequence takes recorded intents until nextStartedActivity returns null and
            // keeps the first VIEW one. The wait repeats until such an intent shows up.
            compose.waitForShop { opened = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }
            val payment = JSONObject(OrderStart.orderOnShop(server, orderId)).getJSONObject("data").getJSONObject("payment").getJSONObject("data")
            // The opened link must equal the deeplink the shop stored on the order's payment.
            assertEquals(payment.getString("freedomSuperAppDeeplink"), opened!!.dataString)

            // Polls (5 s apart on the main looper's clock) of the unpaid order leave the screen waiting.
            runCatching { compose.waitForNode(hasText("Order checkout thank you", substring = true), 3_000) }
                .onSuccess { error("the success screen opened for an unpaid order") }
            // The shop still has the order unpaid after those polls.
            assertFalse(JSONObject(OrderStart.orderOnShop(server, orderId)).getJSONObject("data").getBoolean("isPaid"))

            // From here on, a poll finds the order paid.
            server.markOrderPaid(orderId)
            // Fifteen seconds leaves room for more than one of the 5 s polls.
            compose.waitForNode(hasText("Order checkout thank you", substring = true), 15_000)
        }
    }
}
