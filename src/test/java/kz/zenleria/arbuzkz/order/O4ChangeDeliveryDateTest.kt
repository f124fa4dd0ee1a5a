/*
 * Moves an order's delivery to a day two days ahead and the 13:00 - 16:00 period, working through
 * the details screen's date sheet. The steps are: open the sheet, pick the day by its number and
 * then the period, press the transfer button, and confirm with "Verify". The shop must then hold
 * the new date and period id. Afterwards the details screen must show the new day and period.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import java.time.LocalDate
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** O4 Move the delivery: details → date row → another day and period → transfer → verify: the shop holds the new slot. */
@RunWith(RobolectricTestRunner::class)
class O4ChangeDeliveryDateTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the delivery moves to the picked day and period`() {
        OrderStart.signedIn(server)
        val id = OrderStart.placeOrder(server, "Abay ave")
        // Two days from today; its day-of-month number is the text of the day cell tapped below.
        val newDate = LocalDate.now().plusDays(2)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("Order details delivery status")
            compose.onNodeWithTag("button_change_delivery_date").performClick()
            // The period's text appearing shows that the date sheet is open.
            compose.waitForText("13:00 - 16:00")
            compose.onNodeWithText(newDate.dayOfMonth.toString(), useUnmergedTree = true).performClick()
            compose.mainClock.advanceTimeBy(1_500) // the date's periods fade in and its first period is preselected
            compose.onNodeWithText("13:00 - 16:00", useUnmergedTree = true).performClick()
            // The button lies below the sheet's visible part in the small test window: its click action is used.
            compose.onNodeWithTag("button_select_new_date").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Verify")
            compose.onNodeWithText("Verify", useUnmergedTree = true).performClick()
            // LocalDate's toString gives the yyyy-MM-dd form in which the shop's order JSON holds
            // deliveryDate; polled because the change is saved asynchronously.
            compose.waitUntil(10_000) { OrderStart.orderOnShop(server, id).contains("\"deliveryDate\":\"$newDate\"") }
            // The picked period is checked through the id the shop stores for it.
            check(OrderStart.orderOnShop(server, id).contains("\"deliveryPeriodTimeId\":\"2\""))
            // The details text then carries the new day number followed by a space, and the period
            // after a comma.
            compose.waitForText("content ${newDate.dayOfMonth} ")
            compose.waitForText(", 13:00 - 16:00")
        }
    }
}
