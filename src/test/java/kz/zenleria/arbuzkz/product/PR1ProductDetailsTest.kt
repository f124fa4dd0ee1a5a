/*
 * Robolectric tests for the product page against a stub shop server. The first launches
 * TabBarActivity, opens a product from Home and scrolls its page to the country row. It then taps
 * the bottom bar's left part and polls the server's cart through the app's own Koin CartService
 * until it holds only product "1001". The second hosts ProductImagePager alone in a bare
 * FragmentActivity and checks that a left swipe brings the second picture into view.
 */
package kz.zenleria.arbuzkz.product

import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.swipeLeft
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductImagePager
import kz.zenleria.arbuzkz.product.entity.ProductVisualContent
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** PR1 View product details: a card on Home opens the product page (price, country); its bottom bar adds to the cart. */
@RunWith(RobolectricTestRunner::class)
class PR1ProductDetailsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Reads the cart through the same CartService the app uses and maps each productId to its
     * quantity.
     */
    private fun serverCart(): Map<String, Double> = runBlocking {
        GlobalContext.get().get<CartService>().getCart().data.cartProducts.data.associate { it.productId to it.quantity }
    }

    @Test
    fun `a product card on home opens the product page and adds the product to the cart`() {
        // Points the app at the stub server before the activity launches.
        AppStart.pointAtShop(server)
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.openFromHome(compose, "Oranges", "1 290 ₸/kg")
            // The scrollable page is the one whose descendants include the price. It is scrolled
            // until the country row is composed.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("1 290 ₸/kg")))
                .performScrollToNode(hasText("Product details country"))
            // Through its click action: the row may lie under the stepper bar drawn over the page's bottom.
            compose.onNodeWithText("Product details country").performSemanticsAction(SemanticsActions.OnClick)
            // Waits until "Egypt" appears after the country row is clicked.
            waitText(compose, "Egypt")

            // "To basket" sits in the bar's left third.
            ProductStart.tapBar(compose, 0.2f)
            // Each poll lets Compose settle and then asks the server. It passes only when the
            // cart's keys are exactly {"1001"}.
            compose.waitUntil(10_000) { compose.waitForIdle(); serverCart().keys == setOf("1001") }
        }
    }

    /** The picture pager on its own, with two pictures (an empty address shows the placeholder, named by the picture). */
    @Test
    fun `a one-finger swipe on the product picture turns to the next picture`() {
        // Both pictures have empty addresses, and their names are the content descriptions the
        // test looks up.
        val pictures = persistentListOf(ProductVisualContent.ProductImage("1", "", "First picture"), ProductVisualContent.ProductImage("2", "", "Second picture"))
        // A bare activity with setContent, so the pager is tested without any app navigation.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .setContent { ProductImagePager(null, pictures, null, true, {}) }
        // runCatching turns a failed display check into false, so the poll goes on until the first
        // picture is shown or 10 seconds pass.
        compose.waitUntil(10_000) { ProductStart.tick(); runCatching { compose.onNodeWithContentDescription("First picture").assertIsDisplayed() }.isSuccess }

        // The pager is the node with a scroll action.
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        compose.waitUntil(10_000) { ProductStart.tick(); runCatching { compose.onNodeWithContentDescription("Second picture").assertIsDisplayed() }.isSuccess }
    }
}
