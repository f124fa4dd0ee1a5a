/*
 * Launches TabBarActivity from a VIEW intent that carries a collection link, against a local
 * ShopServer. It checks that the collection screen shows the collection's title and its products.
 * AppStart.pointAtShop and ProductStart.flags run before the launch, so the app starts against
 * this server. The server starts with each test instance and is closed after the test.
 */
package kz.zenleria.arbuzkz.collection

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CO1 View a product collection: a collection link opens its page with the collection's title and its products. */
@RunWith(RobolectricTestRunner::class)
class CO1ViewCollectionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /**
     * Matches the text only inside the node tagged screen_collection, so the same product name
     * shown elsewhere does not count.
     */
    private fun inCollection(text: String) = hasText(text) and hasAnyAncestor(hasTestTag("screen_collection"))

    @Test
    fun `a collection link shows the collection's title and products`() {
        AppStart.pointAtShop(server)
        ProductStart.flags()
        // setClass makes the intent explicit for TabBarActivity, so no intent-filter resolution is
        // needed.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://collections/501"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(link).use {
            // Waits up to 10 seconds and calls ProductStart.tick on every poll. It searches the
            // unmerged tree, so text inside merged semantics nodes is still found.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.onAllNodes(inCollection("Croissant"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // The title must sit on the node tagged collection_title, not merely appear somewhere
            // on screen.
            compose.onNode(hasTestTag("collection_title") and hasText("Breakfast"), useUnmergedTree = true).assertExists()
            compose.onNode(inCollection("Milk 3.2% 1 l"), useUnmergedTree = true).assertExists()
        }
    }
}
