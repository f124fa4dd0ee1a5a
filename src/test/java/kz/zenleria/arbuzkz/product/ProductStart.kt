/*
 * Helpers shared by the product-area Robolectric tests. `flags` sets up Remote Config and touch
 * mode before launch. `tick` moves the main looper's clock, and every wait here and in the tests
 * calls it so delayed work gets to run. `waitText` and `homeScroll` poll until text shows or a
 * scroll succeeds, and print the screen's texts before rethrowing on timeout. `openFromHome`
 * builds on `homeScroll`. `shopGet` and `tapBar` reach the server and the product page's bar
 * directly.
 */
package kz.zenleria.arbuzkz.product

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kz.zenleria.arbuzkz.core.config.FirebaseRemoteConfigProvider
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The product-area tests' start: Remote Config flags, a product page opened from a Home card, the page's stepper bar. */
object ProductStart {

    /**
     * Turns the given Remote Config flags on (the app's own provider over Firebase). They replace the
     * app's defaults: a test that passes keys restores them after with `RemoteConfig.Factory().create()`.
     */
    fun flags(vararg keys: RemoteConfig.Key) {
        // Sets the provider on every call, even when no keys are given, so each test starts from
        // the Firebase-backed provider.
        RemoteConfig.provider = FirebaseRemoteConfigProvider()
        // Each key's `value` becomes a default of true. For example, passing ManualInputEnabled
        // gives a one-entry defaults map.
        if (keys.isNotEmpty()) FirebaseRemoteConfig.getInstance().setDefaultsAsync(keys.associate { it.value to true })
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    /** Waits for [text]; on timeout prints what the screen shows. */
    fun waitText(compose: ComposeTestRule, text: String, timeout: Long = 10_000) = try {
        // The text is matched as a substring in the unmerged tree, so a price or phone inside a
        // longer label still counts.
        compose.waitUntil(timeout) { tick()
            compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        // Catches any Throwable, including the wait's timeout, only to print the screen before
        // rethrowing it unchanged.
        println("==== no \"$text\"; the screen shows: " + AppStart.screenTexts(compose))
        throw e
    }

    /** Robolectric's main-thread clock only moves when told: lets delayed main-thread work (delay(...)) run. */
    fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Scrolls the Home list until [name]'s card shows (the shelves start below the header and banners). */
    fun homeScroll(compose: ComposeTestRule, name: String) = try {
        // The Home list loads asynchronously, so scrolling to [name] is retried until it succeeds
        // or 10 s pass.
        compose.waitUntil(10_000) { tick()
            runCatching { compose.onNodeWithTag("home_list").performScrollToNode(hasText(name)) }.isSuccess
        }
    } catch (e: Throwable) {
        println("==== no \"$name\" on Home; the screen shows: " + AppStart.screenTexts(compose))
        throw e
    }

    /** Taps the picture of [name]'s card on the Home discounts shelf: the product page opens. */
    fun openFromHome(compose: ComposeTestRule, name: String, price: String) {
        homeScroll(compose, name)
        // The clickable node must be a sibling of the product name and contain a favorites button,
        // which marks the card's picture rather than its title or stepper.
        val card = hasClickAction() and hasAnySibling(hasText(name)) and hasAnyDescendant(hasTestTag("button_favorites"))
        compose.onNode(card, useUnmergedTree = true).performScrollTo().performClick()
        // The product page counts as open once [price] shows.
        waitText(compose, price)
    }

    /** GET [path] on the shop with the app's own token: raw JSON. */
    fun shopGet(server: ShopServer, path: String): String {
        // Uses the token the app itself stored, so the request sees the same account as the app.
        val token = GlobalContext.get().get<TokenStorage>().token
        // The body is read before success is checked, so a failing call fails with the server's
        // body as its message; a missing body reads as empty.
        return OkHttpClient().newCall(Request.Builder().url(server.url + path).header("Authorization", "Bearer $token").build())
            .execute().use { r -> r.body?.string().orEmpty().also { check(r.isSuccessful) { it } } }
    }

    /**
     * Taps the page's bottom stepper bar at [fraction] of the screen's width: its left third adds
     * (or takes away), the middle third opens the manual input, the right third adds.
     */
    fun tapBar(compose: ComposeTestRule, fraction: Float) {
        val label = compose.onNodeWithText("Order checkout to basket", useUnmergedTree = true)
        val node = label.fetchSemanticsNode()
        // Turns a screen-wide fraction into an x inside the label's own bounds. For example, a
        // 1080 px root, fraction 0.5 and a label starting at 300 px give 540 − 300 = 240.
        val x = node.layoutInfo.coordinates.findRootCoordinates().size.width * fraction - node.boundsInRoot.left
        // The tap lands at the label's vertical middle.
        label.performTouchInput { click(Offset(x, height / 2f)) }
    }
}
