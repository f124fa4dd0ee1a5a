/*
 * Signs in on a local ShopServer, places an order and sets its status on the server, then launches
 * TabBarActivity and expects the app to open OrderRateFragment for that order on its own. The test
 * waits for a text of the rating sheet to appear. It then looks the fragment up by its class-name
 * tag and compares the rate id argument with the placed order's id.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateFragment
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M6 Rate the last order: at start a signed-in user whose latest order was delivered and not yet
 * rated is asked to rate it (the order rating sheet opens on that order's rate id).
 */
@RunWith(RobolectricTestRunner::class)
class M6RateLastOrderTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `a delivered order not yet rated opens the rating sheet at start`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", "1001", 1.0)
        server.setOrderStatus(id, 4)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) {
                // waitForIdle runs before each look, so the check sees the screen after pending
                // work settles; it gives up after 10 000 ms.
                compose.waitForIdle(); compose.onAllNodesWithText("Order rate perfect").fetchSemanticsNodes().isNotEmpty()
            }
            scenario.onActivity { activity ->
                val sheet = activity.supportFragmentManager.findFragmentByTag(OrderRateFragment::class.java.name)!!
                // The expected rate id is the order id with an "r" in front, so order 12 would
                // give "r12".
                assertEquals("r$id", sheet.requireArguments().getString("rate_id"))
            }
        }
    }
}
