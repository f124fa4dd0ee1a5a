/*
 * Checks how the order details show a product whose shipped weight differs from the ordered one.
 * The order is placed for 3.0 of product 1002, and the server then records 3.5 for it, so the
 * details carry both weights. The cost-change info sheet is opened by calling the Router from Koin
 * inside onActivity, and its title and description texts are awaited.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsCostChangeInfoBottomSheet
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/**
 * O8 Why the order cost changed: a product weighed heavier shows its shipped and ordered weights and its
 * extra cost in the order, and the
 * cost-change sheet explains the additional payment. (Nothing in the details screen dispatches
 * NavigateToOrderDetailsCostChangeInfo, in the first commit either, so the sheet is opened through the app's router.)
 */
@RunWith(RobolectricTestRunner::class)
class O8CostChangeTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an overweight product explains the additional payment`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", "1002", 3.0)
        // Done before launch, so the details screen's first load already holds the weighed
        // quantity.
        server.weighOrderProduct(id, "1002", 3.5)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("Order details delivery status")
            // The details list composes only the rows near the viewport. It is scrolled until a
            // node with text "745" exists before the weight row is looked for.
            compose.onAllNodes(hasScrollAction() and hasAnyAncestor(hasTestTag("screen_order_details")))[0]
                .performScrollToNode(hasText("745"))
            compose.waitForText("Product weight changed values 3.5 kg 3.0 kg")  // shipped, then ordered
            // Navigation runs on the activity's thread through onActivity. Args with isOverpayment
            // true selects the additional-payment variant whose texts are awaited next.
            scenario.onActivity {
                GlobalContext.get().get<Router>().navigateTo(CheckoutScreens.OrderDetailsCostChangeInfoScreen(
                    OrderDetailsCostChangeInfoBottomSheet.Args(isOverpayment = true)))
            }
            compose.waitForText("Product additional payment title")
            compose.waitForText("Product additional payment description")
        }
    }
}
