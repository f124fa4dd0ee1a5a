/*
 * Launches TabBarActivity with an order link as the intent's data. It checks that the app lands on
 * that order's details, showing its address, with Profile as the current tab. The order is placed
 * on the shop before launch because the link carries its id.
 */
package kz.zenleria.arbuzkz.order

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O14 Open an order from a link: `zenleria://order/{id}` opens the Profile tab on that order's details. */
@RunWith(RobolectricTestRunner::class)
class O14OpenOrderLinkTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an order link opens the order in the profile tab`() {
        OrderStart.signedIn(server)
        // Product 1006 in a quantity of 1.0, placed for the signed-in customer.
        val id = OrderStart.placeOrder(server, "Abay ave", "1006", 1.0)
        val intent = Intent(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
            .setData(Uri.parse("zenleria://order/$id"))
        ActivityScenario.launch<TabBarActivity>(intent).use { scenario ->
            compose.waitForText("Order details delivery status")
            compose.waitForText("Abay ave, 10")
            // The current tab is read inside onActivity, on the main thread.
            scenario.onActivity { assertEquals(TabBarItems.TabProfile, it.getCurrentTab()) }
        }
    }
}
