package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForNode
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.checkout.presentation.waiting.presentation.CheckoutWaitingFragment
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import org.koin.core.context.GlobalContext
import unnamed.Router

/**
 * CH11 Pay in the Freedom SuperApp and wait: the waiting screen (as checkout routes a Freedom
 * payment) polls the shop; it stays while the order is unpaid and goes on to the success screen
 * once the shop has the order paid.
 */
@RunWith(RobolectricTestRunner::class)
class CH11FreedomWaitingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the waiting screen moves on once the shop has the order paid`() {
        CheckoutStart.signedInWithCart(server, emptyMap())
        val orderId = OrderStart.placeOrder(server, "Abay Avenue", paymentType = "payBox")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            InstrumentationRegistry.getInstrumentation().runOnMainSync {
                GlobalContext.get().get<Router>().navigateTo(CheckoutScreens.CheckoutWaitingFlowScreen(
                    CheckoutWaitingFragment.Args(OrderInfo.empty.copy(orderId = orderId, freedomPaymentDeeplink = "https://freedom.stub/superapp/pay"))))
            }
            compose.waitForNode(hasText("Checkout waiting change payment method"))
            // Polls (5 s apart on the main looper's clock) of the unpaid order leave the screen waiting.
            runCatching { compose.waitForNode(hasText("Order checkout thank you", substring = true), 3_000) }
                .onSuccess { error("the success screen opened for an unpaid order") }

            server.markOrderPaid(orderId)
            compose.waitForNode(hasText("Order checkout thank you", substring = true), 15_000)
        }
    }
}
