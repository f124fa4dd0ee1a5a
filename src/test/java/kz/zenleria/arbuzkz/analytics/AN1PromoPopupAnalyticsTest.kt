package kz.zenleria.arbuzkz.analytics

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AN1 E-commerce analytics: with the kit that the app's own start built (AnalyticsInitializer,
 * from AnalyticsTypeEngineProvider's engines), adding a product from a Home card logs
 * `product_cart_updated` with the cart's products, and the promo-code popup opened by a promo link
 * logs `promocode_popup` with the code, its state and the source; the AppMetrica and Firebase
 * Analytics stand-ins receive them.
 */
@RunWith(RobolectricTestRunner::class)
class AN1PromoPopupAnalyticsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    /**
     * This is the same process-wide instance the app logs to, so its loggedEvents shows what the
     * app sent.
     */
    private val firebase = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
    @After fun tearDown() = server.close()

    @Before fun setUp() {
        AppStart.pointAtShop(server)
        firebase.loggedEvents.clear()
        YandexMetrica.reportedEvents.clear()
    }

    /**
     * Gives the params of the latest reported event with this name, or null when none was
     * reported. A later event of the same name hides the earlier ones.
     */
    private fun yandexEvent(name: String) = YandexMetrica.reportedEvents.lastOrNull { it.first == name }?.second

    @Test fun `adding a product from a card sends the cart event to the engines`() {
        ProductStart.flags()
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.homeScroll(compose, "Oranges")
            // A card is a node that has both the product name and a favourites button among its
            // descendants. The text alone would also match other nodes.
            val card = hasAnyDescendant(hasText("Oranges")) and hasAnyDescendant(hasTestTag("button_favorites"))
            // The unmerged tree is searched so the stepper's own tagged button is found inside the
            // card, and the first match is scrolled into view before the tap.
            compose.onAllNodes(hasTestTag("stepper_plus_button") and hasAnyAncestor(card), useUnmergedTree = true)[0]
                .performScrollTo().performClick()
            // Each round moves the paused clocks on, then waits until the cart event holds a
            // non-empty product list. An event logged before the cart changes would not end the
            // wait.
            compose.waitUntil(10_000) { ProductStart.tick(); compose.waitForIdle()
                (yandexEvent("product_cart_updated")?.get("products") as? List<*>)?.isNotEmpty() == true
            }
        }
        val products = yandexEvent("product_cart_updated")!!["products"] as List<*>
        // The cart holds only the Oranges product, whose id is "1001".
        assertEquals(listOf("1001"), products.map { (it as Map<*, *>)["product_id"] })
        // Firebase gets the products as a serializable in its bundle, and the list must match
        // AppMetrica's.
        val firebaseProducts = firebase.loggedEvents.last { it.first == "product_cart_updated" }.second!!.getSerializable("products")
        assertEquals(products, firebaseProducts)
    }

    @Test fun `the promo popup's event goes to the engines`() {
        // The server does not know this code, so the popup reports it as not active.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/NOSUCHCODE"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            compose.waitUntil(10_000) { compose.waitForIdle(); yandexEvent("promocode_popup") != null }
        }
        val yandex = yandexEvent("promocode_popup")!!
        assertEquals("NOSUCHCODE", yandex["promocode"])
        assertEquals(false, yandex["is_active"])
        // Opening through a link sets the source to the deep-link value.
        assertEquals(Source.Deeplink.value, yandex["source"])
        val params = firebase.loggedEvents.single { it.first == "promocode_popup" }.second!!
        assertEquals("NOSUCHCODE", params.getString("promocode"))
    }
}
