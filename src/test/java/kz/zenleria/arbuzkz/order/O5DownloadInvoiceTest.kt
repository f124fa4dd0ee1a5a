/*
 * Drives the order-details screen end to end against a ShopServer started for each test. A session
 * and an order are created through OrderStart before the activity starts. The UI then opens the
 * order, scrolls to the invoice entry and taps it. The result is checked on two sides: the Intent
 * Robolectric recorded as the next started activity, and the file written to the app's external
 * downloads directory.
 */
package kz.zenleria.arbuzkz.order

import android.content.Intent
import android.os.Environment
import java.io.File
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** O5 Download the invoice: details → "download invoice" → the shop's invoice is saved and handed to a viewer. */
@RunWith(RobolectricTestRunner::class)
class O5DownloadInvoiceTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, which
     * tearDown closes.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the invoice is downloaded and opened`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave", "1002", 3.0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("Order details delivery status")
            // The details screen scrolls, and the invoice row may start below the visible area, so
            // the first scrollable node under the screen's tag is scrolled until that row is
            // composed.
            compose.onAllNodes(hasScrollAction() and hasAnyAncestor(hasTestTag("screen_order_details")))[0]
                .performScrollToNode(hasText("Order details download invoice"))
            compose.onNodeWithText("Order details download invoice", useUnmergedTree = true).performClick()
            var opened: Intent? = null
            // Polls for up to 10 s. Each pass lets the UI settle, then fetches the next recorded
            // started activity and keeps it once found, because nextStartedActivity consumes the
            // entry and a later call would return null.
            compose.waitUntil(10_000) { compose.waitForIdle(); opened = opened ?: shadowOf(app).nextStartedActivity; opened != null }
            assertEquals(Intent.ACTION_VIEW, opened!!.action)
            // The view Intent carries a content URI under the app's provider authority rather than
            // a raw file path.
            assertEquals("kz.zenleria.arbuzkz.provider", opened!!.data!!.authority)
            // The file name is the order id followed by -INVOICE.pdf. Its text is read whole so
            // the assertion can use it as the failure message.
            val text = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$id-INVOICE.pdf").readText()
            assertTrue(text, text.startsWith("Invoice for order $id") && text.contains("Lemons"))
        }
    }
}
