/*
 * Enters a weight by hand on the product page and checks the server's cart. The ManualInputEnabled
 * remote-config flag is set through ProductStart before launch. Tapping the middle of the bottom
 * bar opens the amount dialog, whose input_amount field receives "1", and the IME action submits
 * it.
 */
package kz.zenleria.arbuzkz.product

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** PR2 Enter an exact quantity/weight: the middle of the product page's bar opens the amount dialog; the typed weight goes to the cart. */
@RunWith(RobolectricTestRunner::class)
class PR2ManualQuantityInputTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() { server.close(); RemoteConfig.Factory().create() }   // the app's defaults again for later tests in this JVM

    /**
     * Same lookup as in the product details test: product id to quantity in the server's cart.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    @Test
    fun `typing a weight in the amount dialog puts that weight of the product in the cart`() {
        AppStart.pointAtShop(server)
        // Turns on the flag this test relies on; tearDown restores the defaults.
        ProductStart.flags(RemoteConfig.Key.ManualInputEnabled)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.openFromHome(compose, "Oranges", "1 290 ₸/kg")
            ProductStart.tapBar(compose, 0.5f)
            // Waits until the dialog's input exists before typing into it.
            compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("input_amount"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

            val input = compose.onNode(hasTestTag("input_amount"))
            input.performTextInput("1")
            input.performImeAction()
            // The maps must be exactly equal: only 1001 may be in the cart, and the typed "1" must
            // arrive as quantity 1.0.
            compose.waitUntil(10_000) { compose.waitForIdle(); serverCart() == mapOf("1001" to 1.0) }
        }
    }
}
