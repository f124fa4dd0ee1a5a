package kz.zenleria.arbuzkz.order

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import java.util.Date
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.checkout.domain.entity.OrderInfo
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.order.domain.usecase.GetOrderDetailsUseCase
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Router

/** O12 Pay on a web payment page: the order's payment page opens in the app; its redirect to the success URL shows the success screen. */
@RunWith(RobolectricTestRunner::class)
class O12WebPaymentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the web payment page's success redirect ends in the success screen`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "payBox")
        val order = runBlocking { GlobalContext.get().get<GetOrderDetailsUseCase>()(id).getOrThrow() }
        val info = OrderInfo(order.id, order.summary?.toInt() ?: 0, CheckoutOperationType.Order, null, order.cashbackBanner,
            order.deliveryDate, order.deliveryPeriod, order.paymentDeadline ?: Date(), order.payment, null, order.payment.freedomSuperAppDeeplink)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab home")
            // As the checkout confirmation routes a web-provider payment (CheckoutProcessingViewModel).
            scenario.onActivity { GlobalContext.get().get<Router>().navigateTo(CheckoutScreens.WebPaymentScreen(WebPaymentFragment.Args(info))) }
            var page: WebView? = null
            compose.waitUntil(10_000) {
                compose.waitForIdle()
                scenario.onActivity { a -> page = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null } }
                page != null
            }
            assertEquals(server.url + "v1/payment/stand-in/order-$id", shadowOf(page!!).lastLoadedUrl)
            server.markOrderPaid(id)                                      // the provider tells the shop, then redirects
            @Suppress("DEPRECATION")
            scenario.onActivity { shadowOf(page!!).webViewClient.shouldOverrideUrlLoading(page, server.url + "v1/payment/stand-in/success") }
            compose.waitForText("Order checkout thank you")
        }
    }
}
