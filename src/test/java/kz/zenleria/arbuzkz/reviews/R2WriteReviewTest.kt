/*
 * Signs a customer in on the ShopServer and places an order for product 1001 before TabBarActivity
 * launches, so the product page can offer the review form. On the Oranges page the test waits for
 * the write-review prompt and taps a star, then waits for the text field, types a text and
 * submits. It then waits for the thank-you text and reads the product's reviews straight from the
 * shop to check that the rating and text were stored as the customer's own.
 */
package kz.zenleria.arbuzkz.reviews

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * R2 Write a product review: a customer who ordered the product taps a star on its page, writes a
 * text and sends it (POST product-reviews); the page thanks them and the shop lists the review as theirs.
 */
@RunWith(RobolectricTestRunner::class)
class R2WriteReviewTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `a star and a text on the product page are sent as the customer's review`() {
        OrderStart.signedIn(server)
        // Product id 1001 is also the id whose review list is read from the shop at the end.
        OrderStart.placeOrder(server, "Abay avenue", productId = "1001")
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.openFromHome(compose, "Oranges", "1 290 ₸/kg")
            // The stars come once the shop says the customer may review; a click action, as they may lie under the stepper bar.
            val page = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("1 290 ₸/kg")))
            // performScrollToNode throws while the prompt is missing, and runCatching turns that
            // into false, so the wait keeps polling, advancing the app with tick, for up to 10 s.
            compose.waitUntil(10_000) { ProductStart.tick(); runCatching { page.performScrollToNode(hasText("Write review message")) }.isSuccess }
            page.performScrollToNode(hasContentDescription("star 3"))
            compose.onNode(hasContentDescription("star 3")).performSemanticsAction(SemanticsActions.OnClick)

            // The text field appears only after a star is chosen, so the wait polls for its tag
            // before typing.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodes(hasTestTag("field_review_text")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("field_review_text").performTextInput("Ripe and sweet")
            compose.onNodeWithTag("button_submit_review").performClick()

            waitText(compose, "Thank you for review")
            val onShop = ProductStart.shopGet(server, "v1/app/catalog/product-reviews/1001")
            // Only the text after "user_reviews" is searched, so a match in the public reviews
            // cannot pass the check. A tap on "star 3" is expected to reach the shop as rating 4.
            // The full response is the failure message.
            assertTrue(onShop, onShop.substringAfter("\"user_reviews\"").let { it.contains("\"rating\":4,") && it.contains("Ripe and sweet") })
        }
    }
}
