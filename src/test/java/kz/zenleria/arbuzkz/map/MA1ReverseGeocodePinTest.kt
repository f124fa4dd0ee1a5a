/*
 * Drives the address editor's map from the test side. Robolectric runs no JavaScript, so MapPage
 * plays the web page and sends its events straight to the app's registered JS interface. The test
 * signs in, selects store "1", opens the editor from Home and checks that the street text is
 * absent. It then reports a pin move and runs the main looper's clock until the geocoded street
 * and house appear. The helpers have an order: openEditor must have shown the map before movePinTo
 * can find its WebView, and settleUntilShown moves time forward for the delayed geocode.
 */
package kz.zenleria.arbuzkz.map

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.map.presentation.utils.MapJavaScriptInterface
import kz.zenleria.arbuzkz.map.presentation.utils.MapMoveSource
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * MA1: on the address editor (Home header → address selector → add address) the map page reports
 * that the pin stopped at a point; the shop geocodes it and the editor shows the street and house.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class MA1ReverseGeocodePinTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun `the pin stopping on a point shows the street and house under it`() {
        OrderStart.signedIn(server)
        // Selects store "1" before launch; getOrThrow fails the test at once if the selection
        // fails.
        runBlocking { GlobalContext.get().get<SelectStoreUseCase>()("1").getOrThrow() }
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            MapPage.openEditor(compose)
            // Confirms the street is not already on screen, so the final wait can only pass once
            // the geocode has run.
            check(compose.onAllNodesWithText("Dostyk Avenue").fetchSemanticsNodes().isEmpty())
            MapPage.movePinTo(scenario, lat = 43.258781, lng = 76.957848)
            MapPage.settleUntilShown(compose, "Dostyk Avenue 5")
        }
    }
}

/** The map page's part, played by the test: the app's JS interface gets the page's events. */
object MapPage {
    fun openEditor(compose: ComposeTestRule) {
        // Waits for Home's address header before tapping it, with up to 10 000 ms per step.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("home_address").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("home_address").performClick()
        // The selector's add row (its icon's label; the header itself reads "Addresses add address").
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Checkout delivery add address").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Checkout delivery add address").performClick()
        // Uses settleUntilShown and not a bare waitUntil, so the looper clock also runs while the
        // editor opens.
        settleUntilShown(compose, "Address street search")
    }

    fun movePinTo(scenario: ActivityScenario<TabBarActivity>, lat: Double, lng: Double) {
        // The app's own programmatic moves (setMapCenter) are never answered here (no JS under
        // Robolectric), so the shared move source is put back as the page's moveend would.
        MapJavaScriptInterface.mapMoveSource = MapMoveSource.Gesture
        scenario.onActivity { activity ->
            val map = shadowOf(findWebView(activity.window.decorView)!!).getJavascriptInterface("androidInterface") as MapJavaScriptInterface
            // Sends mapready first, as the page does on load, then move and moveend with the same
            // point, so the pin ends up resting there.
            map.emitEvent("mapready", """{"lat":43.238949,"lng":76.889709}""")
            map.emitEvent("move", """{"lat":$lat,"lng":$lng}""")
            map.emitEvent("moveend", """{"lat":$lat,"lng":$lng}""")
        }
    }

    /** Waits for [done], running the main looper (and its clock: the geocode waits for the pin to rest 2 s). */
    fun settleUntil(compose: ComposeTestRule, done: () -> Boolean) = compose.waitUntil(10_000) {
        compose.waitForIdle()
        // Each poll moves the looper clock by 300 ms, so the 2 s rest takes about seven polls
        // (2000 / 300 rounded up), well inside the 10 000 ms limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    fun settleUntilShown(compose: ComposeTestRule, text: String) = try {
        settleUntil(compose) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        // Prints the screen texts before rethrowing, so a timeout shows what was on screen
        // instead.
        println("==== no \"$text\"; the screen shows: " + AppStart.screenTexts(compose)); throw e
    }

    /**
     * Depth-first search over the view tree. A WebView only counts if it has androidInterface
     * registered, and the first match wins.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).getJavascriptInterface("androidInterface") != null }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
