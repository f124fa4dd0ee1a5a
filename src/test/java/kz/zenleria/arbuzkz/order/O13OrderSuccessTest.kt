/*
 * Checks the success screen on its own, without going through a payment. An order is placed and
 * marked paid on the shop, and its details are fetched through the app's GetOrderDetailsUseCase.
 * An OrderInfo is built from those details the way a payment screen hands it on. The screen is
 * then opened through the Router with Operation.Order, and its status row must lead to order
 * details that show the paid label.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import java.util.Date
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/** O13 Order paid: the success screen thanks the customer, and its button opens the paid order. */
@RunWith(RobolectricTestRunner::class)
class O13OrderSuccessTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the success screen leads to the paid order`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        server.markOrderPaid(id)
        // The order as a payment screen hands it on (OrderDetailsViewModel.navigateToOrderDetailsPaymentDialog).
        val order = runBlocking { GlobalContext.get().get<GetOrderDetailsUseCase>()(id).getOrThrow() }
        // Missing values take fallbacks: an absent summary becomes an amount of 0, and an absent
        // payment deadline becomes the current time.
        val info = OrderInfo(order.id, order.summary?.toInt() ?: 0, CheckoutOperationType.Order, null, order.cashbackBanner,
            order.deliveryDate, order.deliveryPeriod, order.paymentDeadline ?: Date(), order.payment, null, order.payment.freedomSuperAppDeeplink)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab home")
            // Navigation runs inside onActivity, on the main thread and after the activity has
            // been created.
            scenario.onActivity {
                GlobalContext.get().get<Router>().navigateTo(CheckoutScreens.OrderOperationSuccessScreen(
                    OrderOperationSuccessFragment.Args(Operation.Order(info))))
            }
            compose.waitForText("Order checkout thank you")
            compose.waitForText("Order payment success details")
            // The status row is the clickable element that opens the order; its details must then
            // show the paid label.
            compose.onNodeWithText("Order payment success status", useUnmergedTree = true).performClick()
            compose.waitForText("Order details delivery status")
            compose.waitForText("Label paid")
        }
    }
}
