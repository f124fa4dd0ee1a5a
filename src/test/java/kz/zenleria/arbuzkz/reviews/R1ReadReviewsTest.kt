/*
 * Runs the app under Robolectric against a ShopServer started for this test: the app is pointed at
 * the server and two review flags are switched on before TabBarActivity launches. The Oranges page
 * is opened from Home and scrolled to its end, and the all-reviews button is tapped. The test then
 * waits for the reviews title, one review text and its author, and checks that a second review
 * text appears exactly once. tearDown closes the server and rebuilds RemoteConfig.
 */
package kz.zenleria.arbuzkz.reviews

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** R1 Read product reviews: the product page's "All reviews" opens the shop's reviews of the product (GET product-reviews). */
@RunWith(RobolectricTestRunner::class)
class R1ReadReviewsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Created with each test instance, so every test gets its own running server, which tearDown
     * closes.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() { server.close(); RemoteConfig.Factory().create() }   // the app's defaults again for later tests in this JVM

    @Test
    fun `all reviews on the product page lists the product's reviews`() {
        AppStart.pointAtShop(server)
        ProductStart.flags(RemoteConfig.Key.ProductReviewsEnabled, RemoteConfig.Key.ProductReviewsListEnabled)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.openFromHome(compose, "Oranges", "1 290 ₸/kg")
            // Matches the scrollable container that holds the Oranges price text, so the scroll
            // acts on the product page rather than on any other scrolling list.
            val page = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("1 290 ₸/kg")))
            // To the end of the page, so the link is above the stepper bar drawn over the page's bottom.
            page.performScrollToNode(hasTestTag("button_all_reviews")).performTouchInput { swipeUp() }
            // The unmerged tree is searched so that a tag inside a node whose semantics are merged
            // into its parent can still be found.
            compose.onNodeWithTag("button_all_reviews", useUnmergedTree = true).performClick()

            waitText(compose, "Reviews title")
            waitText(compose, "Sweet and juicy")
            waitText(compose, "Daniyar")
            // single() throws unless exactly one node carries this text, so a review shown twice
            // also fails the test.
            compose.onAllNodesWithText("Good, a little sour", useUnmergedTree = true).fetchSemanticsNodes().single()
        }
    }
}
