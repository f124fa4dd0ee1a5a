/*
 * Puts product 2001 in the cart through CartService before launch and opens the basket tab. It
 * then calls BasketFragment.openRecommendationFlow directly with the products that
 * RecommendationRepository returns for that cart item. The recommendation screen is checked only
 * through nodes under the screen_recommendation tag, so products shown in the basket behind it are
 * not counted. The cart service and the repository both come from Koin's global container, so
 * pointAtShop must run first.
 */
package kz.zenleria.arbuzkz.recommendation

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.basket.presenetation.BasketFragment
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.arbuzkz.recommendation.domain.repository.RecommendationRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * RE1 See all recommended products: the cart's recommendations (GET recommendations/combo) opened in
 * full through the basket's own "go to recommendations" handler.
 */
@RunWith(RobolectricTestRunner::class)
class RE1AllRecommendationsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * A getter, so Koin is asked each time it is used, after pointAtShop has configured the app,
     * and not while the test class is being built.
     */
    private val cart get() = GlobalContext.get().get<CartService>()

    /**
     * Flattens a fragment manager's fragments together with every nested child manager, parent
     * before children, so a BasketFragment hosted inside another fragment is still found.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun `the full recommendation list shows the cart's recommendations`() {
        AppStart.pointAtShop(server)
        ProductStart.flags()
        runBlocking { cart.add(ProductToBasket("2001", 1.0)) }
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            waitText(compose, "Tab basket")
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            // Waiting for the cart item's name confirms the basket has loaded before its handler
            // is called.
            waitText(compose, "Milk 3.2% 1 l")

            // No control of the basket raises its GoToRecommendation event; its handler is called as the event would.
            val products = runBlocking { GlobalContext.get().get<RecommendationRepository>().getRecommendationsListByIds(listOf("2001")).getOrThrow().products }
            // onActivity runs on the main thread, as fragment calls require; single() fails if the
            // basket fragment is missing or appears more than once.
            scenario.onActivity { a -> a.supportFragmentManager.all().filterIsInstance<BasketFragment>().single().openRecommendationFlow(products) }

            // Limits matches to the recommendation screen's subtree; with the unmerged tree, the
            // text nodes themselves are tested for that ancestor.
            val inList = hasAnyAncestor(hasTestTag("screen_recommendation"))
            waitText(compose, "Kefir 2.5% 900 ml")
            compose.onNode(hasText("Kefir 2.5% 900 ml") and inList, useUnmergedTree = true).assertExists()
            compose.onNode(hasText("Cheddar cheese 200 g") and inList, useUnmergedTree = true).assertExists()
            // An item that the combo list doesn't return must not appear inside the recommendation
            // screen.
            compose.onNode(hasText("Croissant") and inList, useUnmergedTree = true).assertDoesNotExist()
        }
    }
}
