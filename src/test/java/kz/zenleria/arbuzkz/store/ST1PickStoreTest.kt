/*
 * Starts the app as a guest on a fixed-size screen and walks the address editor from Home's
 * address. It reports the map as ready through the WebView's JavaScript interface, changes the
 * city to Astana, and searches and picks a street, then taps Select. It then waits until the
 * user's store id is "2" and Home shows the new address. After the activity closes, the shop's
 * meta must hold store "2" and the app's store must be named Astana warehouse.
 */
package kz.zenleria.arbuzkz.store

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.map.presentation.utils.MapJavaScriptInterface
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ST1: StorePickerSheet has no caller in the app; the city is picked where the app offers it, in the
 * address editor (Home header → editor → city list from the shop → Astana → street → Select): the
 * app's store becomes the Astana store (POST v1/shop/store) and Home shows the new address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ST1PickStoreTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    /**
     * Each poll lets Compose go idle and advances the main looper by 200 ms, so delayed posts run.
     * The wait ends once any node contains the text, for up to 10 s.
     */
    private fun settleUntilShown(text: String) = try { compose.waitUntil(10_000) {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println("==== screen: " + AppStart.screenTexts(compose)); throw e }
    /**
     * Depth-first search of the view tree that returns the first WebView found, or null if there
     * is none.
     */
    private fun mapView(v: View): WebView? = (v as? WebView) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapView(g.getChildAt(it)) } }

    @Test fun `picking Astana in the editor switches the store`() {
        AppStart.pointAtShop(server)
        runBlocking { GlobalContext.get().get<UserRepository>().clearUserData() } // a guest (the user store is one per process)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            settleUntilShown("Discounts")
            compose.onNodeWithTag("home_address").performClick()
            settleUntilShown("Address street search")
            scenario.onActivity { // the map page reports that it is ready (its JavaScript doesn't run here)
                (shadowOf(mapView(it.window.decorView)!!).getJavascriptInterface("androidInterface") as MapJavaScriptInterface)
                    .emitEvent("mapready", """{"lat":43.238949,"lng":76.889709}""")
            }
            // Tapping the current city's name opens the list of cities loaded from the shop.
            compose.onNodeWithText("Алматы").performClick()
            settleUntilShown("Astana")
            compose.onNodeWithText("Astana").performClick()
            // The text fields are counted before the street search is opened, so the new field can
            // be detected by the count going up.
            val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
            compose.onNodeWithText("Address street search").performClick()
            compose.waitUntil(10_000) { compose.waitForIdle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > fields }
            // The field added last is the street search field that just opened.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("kabanbay")
            settleUntilShown("Kabanbay Batyr Avenue 11")
            compose.onNodeWithText("Kabanbay Batyr Avenue 11").performClick()
            // The typed query disappearing is the sign that the search closed once the street was
            // picked.
            compose.waitUntil(10_000) { compose.waitForIdle(); compose.onAllNodesWithText("kabanbay").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("Select").performClick()
            // Select saves the address, and the wait polls the user's store until it becomes store
            // "2".
            compose.waitUntil(10_000) { compose.waitForIdle(); GlobalContext.get().get<GetUserUseCase>()().store.id == "2" }
            settleUntilShown("Kabanbay Batyr Avenue 11")
            compose.onNodeWithTag("home_address").assertTextContains("Kabanbay Batyr Avenue 11", substring = true)
        }
        // Checked after the activity has closed: the shop's meta, with spaces removed, must carry
        // storeId "2".
        val meta = ProductStart.shopGet(server, "v1/auth/meta")
        assertTrue(meta, meta.replace(" ", "").contains("\"storeId\":\"2\""))
        assertEquals("Astana warehouse", GlobalContext.get().get<GetUserUseCase>()().store.name)
    }
}
