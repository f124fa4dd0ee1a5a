/*
 * Robolectric tests that seed a stub shop server through OrderStart, launch TabBarActivity and go
 * Profile → orders by clicking text nodes, then wait for each placed order's address line. The
 * second test makes the order-list request fail and polls the activity's View tree with findText
 * until a "Try again" view appears. It then clears the failure and clicks that view, so the
 * retried load succeeds.
 */
package kz.zenleria.arbuzkz.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O1 Order history: Profile tab → "my orders" → the customer's orders from v1/order/list. */
@RunWith(RobolectricTestRunner::class)
class O1OrderHistoryTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A new server is started for each test instance and closed in tearDown.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `profile my orders lists the placed orders`() {
        OrderStart.signedIn(server)
        OrderStart.placeOrder(server, "Abay ave")
        OrderStart.placeOrder(server, "Dostyk ave", "1002", 1.0)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab profile")
            compose.onNodeWithText("Tab profile", useUnmergedTree = true).performClick()
            compose.waitForText("Profile orders list")
            compose.onNodeWithText("Profile orders list", useUnmergedTree = true).performClick()
            // Waits for the address line of each placed order.
            compose.waitForText("Abay ave, 10")
            compose.waitForText("Dostyk ave, 10")
        }
    }

    @Test fun `orders that fail to load show a snackbar whose try again loads them`() {
        OrderStart.signedIn(server)
        OrderStart.placeOrder(server, "Abay ave")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab profile")
            compose.onNodeWithText("Tab profile", useUnmergedTree = true).performClick()
            compose.waitForText("Profile orders list")
            // The failure is set after the profile is shown but before the click, so the first
            // list load fails.
            server.failRequests("GET v1/order/list")
            compose.onNodeWithText("Profile orders list", useUnmergedTree = true).performClick()
            var tryAgain: View? = null
            // "Try again" is looked for as a View, not a Compose node, so the decor view is
            // searched on the activity's thread through onActivity. The search is repeated for up
            // to 10 seconds.
            compose.waitUntil(10_000) {
                scenario.onActivity { tryAgain = findText(it.window.decorView, "Try again") }
                tryAgain != null
            }
            // Cleared before the tap so that the retried request succeeds.
            server.failRequests(null)
            scenario.onActivity { tryAgain!!.performClick() }
            compose.waitForText("Abay ave, 10")
        }
    }

    /**
     * A depth-first search that returns the first visible TextView whose text matches exactly.
     * isShown skips hidden views, and null means there was no match.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
