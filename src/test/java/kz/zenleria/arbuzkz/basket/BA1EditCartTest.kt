/*
 * Checks cart editing on the Basket tab against a ShopServer. The cart is filled through the app's
 * CartService before launch, with product 2001 at quantity 1 and 3004 at quantity 2. The UI is
 * then driven through the rows tagged basket_product_<id>. After each tap the test reads the cart
 * back from the server with serverCart and waits until it changes, then checks the removed line
 * has also left the screen.
 */
package kz.zenleria.arbuzkz.basket

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** BA1 View and edit the cart: the Basket tab lists the cart; + raises a quantity, the cross removes a line. */
@RunWith(RobolectricTestRunner::class)
class BA1EditCartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Reads the cart from the server through the same CartService the app uses and maps product id
     * to quantity. Calling it again always fetches again, so the waits see fresh data.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) { tick();
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `basket tab shows the cart, plus raises a quantity and the cross removes a product`() {
        AppStart.pointAtShop(server)
        // The cart is filled on the server before launch, so the Basket tab shows both lines on
        // first load.
        runBlocking {
            val cart = GlobalContext.get().get<CartService>()
            cart.add(ProductToBasket("2001", 1.0))
            cart.add(ProductToBasket("3004", 2.0))
        }
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Tab basket")
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            waitForText("Milk 3.2% 1 l")
            waitForText("Croissant")

            // Picks the "+" that belongs to product 2001's row, not any other row's.
            compose.onNode(hasText("+") and hasAnyAncestor(hasTestTag("basket_product_2001")), useUnmergedTree = true)
                .performClick()
            // One tap on "+" moves 2001 from 1.0 to 2.0 on the server.
            compose.waitUntil(10_000) { tick(); serverCart()["2001"] == 2.0 }

            val croissant = hasClickAction() and hasAnyAncestor(hasTestTag("basket_product_3004"))
            // The last clickable node in the 3004 row is treated as the cross that removes the
            // line.
            compose.onAllNodes(croissant, useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            // Only the raised 2001 line is left on the server.
            compose.waitUntil(10_000) { tick(); serverCart() == mapOf("2001" to 2.0) }
            // The server change comes first, then the screen must also drop the Croissant line.
            compose.waitUntil(10_000) { tick();
                compose.onAllNodesWithText("Croissant", useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
