package kz.zenleria.arbuzkz.checkout

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CH10 Confirm the order: with a slot, a name and a courier payment (provider internal) chosen,
 * confirming creates the order on the shop and routes to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class CH10CheckoutConfirmTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `confirming an internal payment creates the order and shows the success screen`() {
        CheckoutStart.signedInWithCart(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForText("Checkout confirm")
            compose.onNodeWithText("13:00 - 16:00").performClick()
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithText("Card to the courier").performScrollTo().performClick()
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()

            compose.waitForShop { server.orderIds().isNotEmpty() }
            compose.waitForText("Order checkout thank you")
            assertEquals(1, server.orderIds().size)
        }
    }
}
