/*
 * Starts the activity from a VIEW intent carrying a basket-add link instead of a plain launch,
 * then waits for both the basket title and a croissant line. After that it checks that the
 * activity's current tab is the basket. It also checks that the server cart holds exactly the
 * bundle's three products with their quantities. The screen's texts are printed whether the wait
 * passes or times out.
 */
package kz.zenleria.arbuzkz.basket

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** BA5 Add a bundle from a link: zenleria://basket/add/{bundleId} adds the bundle and opens the cart. */
@RunWith(RobolectricTestRunner::class)
class BA5AddBundleFromLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun `the basket add link puts the bundle in the cart and opens the basket tab`() {
        AppStart.pointAtShop(server)
        // setClass sends the link straight to TabBarActivity, so no intent resolution takes place;
        // the activity itself has to handle the data URI.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://basket/add/BREAKFAST"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch<TabBarActivity>(link).use { scenario ->
            try {
                // Both texts must be present in the same poll; either one alone keeps the wait
                // going, for up to 15 seconds.
                compose.waitUntil(15_000) { tick();
                    listOf("Basket title", "Croissant").all {
                        compose.onAllNodesWithText(it, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
                    }
                }
            } finally {
                // Runs on success and on timeout alike. If the wait threw, its exception still
                // propagates after the print.
                println("==== BA5 ====\n" + AppStart.screenTexts(compose).joinToString("\n"))
            }
            // onActivity hands over the live activity on the main thread, so the current tab is
            // read from the running UI.
            scenario.onActivity { assertEquals(TabBarItems.TabBasket, it.getCurrentTab()) }
            val cart = runBlocking { GlobalContext.get().get<CartService>().getCart() }
            // Exact map equality: a missing product, a wrong quantity such as 3004 at 1.0, or any
            // extra product all fail the test.
            assertEquals(
                mapOf("2001" to 1.0, "3004" to 2.0, "2005" to 1.0),
                cart.data.cartProducts.data.associate { it.productId to it.quantity },
            )
        }
    }
}
