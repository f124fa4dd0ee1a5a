/*
 * Runs the review of several bought products in the tab-bar app against an in-process ShopServer.
 * The first test places two orders, opens the profile, scrolls its vertical list to the review
 * card and taps Rate. It then picks four stars for the first product and submits, expects the
 * second product to follow, and reads the first product's reviews back from the server. The second
 * test opens the rate sheet straight through the Router, dismisses it with "Remind me later", and
 * checks that the profile card is still offered.
 */
package kz.zenleria.arbuzkz.reviews

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartReviewMultipleProductsBottomSheet
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/**
 * R3 Review several bought products: the profile offers the unrated purchases; "Rate" steps through
 * them, each rating is sent to the shop and the next product follows.
 */
@RunWith(RobolectricTestRunner::class)
class R3ReviewBoughtProductsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `rate from the profile reviews the first bought product and moves to the next`() {
        OrderStart.signedIn(server)
        // Two orders with different products leave two unrated purchases, so after the first
        // review there is a next product to show.
        OrderStart.placeOrder(server, "Abay avenue", productId = "1001")
        OrderStart.placeOrder(server, "Abay avenue", productId = "2001", quantity = 1.0)
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            // The profile's own list (the vertical one) holds the offer once the shop's unrated purchases have come.
            val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
            // Retries for up to 10 s: the scroll throws until the card has arrived and been
            // composed, and runCatching turns that into false.
            compose.waitUntil(10_000) { ProductStart.tick()
                runCatching { compose.onNode(list).performScrollToNode(hasTestTag("card_multi_review")) }.isSuccess
            }
            // Limiting "Rate" to descendants of the card, in the unmerged tree where the text is
            // its own node, picks the card's own button.
            compose.onNode(hasText("Rate") and hasAnyAncestor(hasTestTag("card_multi_review")), useUnmergedTree = true).performClick()

            waitText(compose, "Oranges")
            // Waits for the star to be composed before clicking, since clicking a missing node
            // throws at once.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodes(hasContentDescription("star 4")).fetchSemanticsNodes().isNotEmpty() }
            // The star is taken inside rating_picker, so a star with the same description anywhere
            // else is not matched.
            compose.onNode(hasContentDescription("star 4") and hasAnyAncestor(hasTestTag("rating_picker"))).performClick()
            // The submit button appears only after a rating is chosen, hence a second wait before
            // the click.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodes(hasTestTag("button_submit_review")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("button_submit_review").performClick()

            // The second product's name on screen shows that the sheet moved on after the submit.
            waitText(compose, "Milk 3.2% 1 l")
            val onShop = ProductStart.shopGet(server, "v1/app/catalog/product-reviews/1001")
            // substringAfter keeps only the part after "user_reviews", so the rating is looked for
            // in the signed-in user's own reviews, not in the product's other ones; the whole
            // response is the failure message.
            assertTrue(onShop, onShop.substringAfter("\"user_reviews\"").contains("\"rating\":5,"))
        }
    }

    @Test
    fun `remind me later closes the rate sheet and the offer stays`() {
        OrderStart.signedIn(server)
        OrderStart.placeOrder(server, "Abay avenue", productId = "1001")
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            val args = StartReviewMultipleProductsBottomSheet.Args(listOf(ProductForMultiReview("1001", null, "Oranges")))
            // onActivity runs the navigation on the main thread with the activity alive.
            scenario.onActivity { GlobalContext.get().get<Router>().navigateTo(ProductScreens.StartReviewMultipleProductsScreen(args)) }
            waitText(compose, "Remind me later")
            compose.onNodeWithText("Remind me later").performClick()
            // Waits up to 10 s until no "Remind me later" node is left, which means the sheet has
            // closed.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodesWithText("Remind me later").fetchSemanticsNodes().isEmpty() }

            ProfileStart.openProfileTab(compose)
            // The card still being reachable afterwards shows that "Remind me later" did not close
            // the offer for good.
            val list = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
            compose.waitUntil(10_000) { ProductStart.tick()
                runCatching { compose.onNode(list).performScrollToNode(hasTestTag("card_multi_review")) }.isSuccess
            }
        }
    }
}
