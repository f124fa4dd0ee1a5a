/*
 * Checks the age question that stands in front of the Tobacco category. The app runs under
 * Robolectric against an in-process ShopServer. Each test first clears the stored answer through
 * the OnBoardingManager taken from Koin, then launches TabBarActivity and walks the catalog tab to
 * Tobacco until the question shows. The first test accepts and expects the goods and a cleared
 * flag. The second recreates the activity while the question is open, expects it gone, reopens the
 * category and accepts.
 */
package kz.zenleria.arbuzkz.product

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart.waitText
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** PR4 Age disclaimer: the adult-goods category (Tobacco) asks for the age first; once accepted it opens, and is not asked again. */
@RunWith(RobolectricTestRunner::class)
class PR4AdultDisclaimerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly started
     * server, which tearDown closes.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    private fun resetDisclaimer(): OnBoardingManager {
        AppStart.pointAtShop(server)
        ProductStart.flags()
        val onBoarding = GlobalContext.get().get<OnBoardingManager>()
        // join() inside runBlocking waits until the reset job has finished, so the stored answer
        // is already cleared when the activity launches.
        runBlocking { onBoarding.resetAdultDisclaimer().join() }
        return onBoarding
    }

    private fun tapTobacco() {
        waitText(compose, "Tab catalog")
        compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
        waitText(compose, "Fruits and vegetables")
        pickTobacco()
    }

    private fun pickTobacco() {
        // Matches only the vertically scrolling list, a node with both a scroll-to-node action and
        // a vertical axis range, so horizontal rows that also scroll are left out.
        val tree = hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // Retries for up to 10 s: performScrollToNode throws while the list or the Tobacco entry
        // is not composed yet, and runCatching turns each such throw into false.
        compose.waitUntil(10_000) { ProductStart.tick(); runCatching { compose.onNode(tree).performScrollToNode(hasText("Tobacco")) }.isSuccess }
        compose.onNodeWithText("Tobacco", useUnmergedTree = true).performClick()
        // Callers continue only once the question's title is on screen.
        waitText(compose, "Store adult alert title")
    }

    @Test
    fun `the adult category opens after the age is confirmed`() {
        val onBoarding = resetDisclaimer()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            tapTobacco()
            compose.onNodeWithText("Store adult alert 18 accept", useUnmergedTree = true).performClick()
            waitText(compose, "Hookah tobacco 50 g")
            // Polls for up to 5 s instead of asserting once, until the stored answer no longer
            // asks for the disclaimer.
            compose.waitUntil(5_000) { !onBoarding.shouldShowDisclaimer() }
        }
    }

    @Test
    fun `the age question closes on a rotation and is asked again with its callbacks`() {
        val onBoarding = resetDisclaimer()
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            tapTobacco()
            // recreate() destroys the activity and builds it again, as a rotation does.
            scenario.recreate()
            // The question must not come back by itself after the rebuild: the wait passes only
            // when no node with its title is left.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodesWithText("Store adult alert title").fetchSemanticsNodes().isEmpty() }
            pickTobacco()
            compose.onNodeWithText("Store adult alert 18 accept", useUnmergedTree = true).performClick()
            // Accepting on the question asked after the rebuild must still clear the stored flag.
            compose.waitUntil(5_000) { ProductStart.tick(); !onBoarding.shouldShowDisclaimer() }
        }
    }
}
