package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M11 Cross-tab event routing: a request for another tab's screen, made while the user is on the
 * Catalog tab (here "open my orders", as the orders link and the shortcut ask it), switches to the
 * Profile tab and, once its flow is resumed, has the profile's router open the order list.
 */
@RunWith(RobolectricTestRunner::class)
class M11CrossTabRoutingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `open my orders from the catalog tab lands on the profile tab's order list`() {
        OrderStart.signedIn(server)
        OrderStart.placeOrder(server, "Abay ave")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab catalog")
            compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
            compose.waitForText("Fruits and vegetables")

            scenario.onActivity { it.openOrderHistory(Source.Deeplink) }
            compose.waitForText("Abay ave, 10")
            scenario.onActivity { assertEquals(TabBarItems.TabProfile, it.getCurrentTab()) }
        }
    }
}
