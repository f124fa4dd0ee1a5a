/*
 * Sets up a customer before any activity launches and gives the tests their shared ways of
 * waiting. signedInWithCart first points the app at the given server, then runs the app's own OTP
 * request and confirm use cases and saves a session address. Finally it fills the shop's cart over
 * HTTP using the token the sign-in stored. The ComposeTestRule extensions poll for nodes, texts or
 * server state; waitForNode and waitForShop also advance Robolectric's main looper clock so
 * delayed posts run while the test waits.
 */
package kz.zenleria.arbuzkz.checkout

import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.Router

/**
 * Before the app starts: a customer signed in by phone through the app's own auth use cases,
 * with a delivery address in Almaty saved to the session and [cart] (product id to quantity) in
 * the cart on the shop stand-in.
 */
object CheckoutStart {

    /**
     * The same number is used to request the code and to read it back from the server, so the two
     * always match.
     */
    const val PHONE = "77001234567"

    /**
     * The default cart is 2001 x 2 and 3004 x 1. An empty map makes no cart calls and leaves the
     * cart empty.
     */
    fun signedInWithCart(server: ShopServer, cart: Map<String, Double> = mapOf("2001" to 2.0, "3004" to 1.0)) {
        // This must run before the use cases are resolved and called, so that their requests reach
        // this server.
        AppStart.pointAtShop(server)
        val koin = GlobalContext.get()
        // The use cases are suspend functions, so the setup blocks the test thread until each one
        // finishes; getOrThrow fails the test on the first failed result.
        runBlocking {
            koin.get<RequestPhoneOTPUseCase>()(PHONE).getOrThrow()
            // The code can only be read after the request above has made the server send one; !!
            // fails here if no code was recorded for the phone.
            koin.get<ConfirmPhoneOTPUseCase>()(PHONE, server.lastSmsCode(PHONE)!!).getOrThrow()
            // The fourth field, "12", is the apartment that CH6 expects to see on the address
            // sheet.
            koin.get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Abay Avenue 10", GeoLocation(43.240978, 76.945465), "1", "12", "1", "3", "")
            )).getOrThrow()
        }
        // The token is read after the confirm step has stored it, and it authorises the cart calls
        // below.
        val token = koin.get<TokenStorage>().token
        val http = OkHttpClient()
        // Each entry becomes one PUT, for example 2001 to 2.0 sends {"id":"2001","quantity":2.0};
        // check fails the test on any non-2xx answer.
        cart.forEach { (id, quantity) ->
            val body = """{"id":"$id","quantity":$quantity}""".toRequestBody("application/json".toMediaType())
            http.newCall(Request.Builder().url(server.url + "v1/cart/add").put(body)
                .header("Authorization", "Bearer $token").build()).execute().use { check(it.isSuccessful) }
        }
    }

    /** Opens the checkout flow through the app router, as the cart's checkout button does. */
    fun openCheckout(mode: CheckoutOperationType = CheckoutOperationType.Order) {
        // Router calls are made on the main thread, and runOnMainSync returns only after the flow
        // has been started.
        InstrumentationRegistry.getInstrumentation().runOnMainSync {
            GlobalContext.get().get<Router>().startFlow(CheckoutScreens.CheckoutFlowScreen(CheckoutFlowFragment.Args(mode)))
        }
    }

    /** Opens the checkout flow as a person does: the Basket tab, then its checkout button (the default cart's milk shown). */
    fun ComposeTestRule.openCheckoutFromBasket() {
        // The tab may not exist yet right after launch, so it is waited for before the click.
        waitForNode(hasText("Tab basket"))
        onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
        waitForNode(hasText("Milk 3.2% 1 l"))
        // The milk wait above assumes the default cart, where 2001 shows as milk.
        onNodeWithText("Basket checkout confirm", useUnmergedTree = true).performClick()
    }

    /** Waits for [condition] on the shop stand-in, letting the main looper run meanwhile. */
    fun ComposeTestRule.waitForShop(timeoutMs: Long = 10_000, condition: () -> Boolean) =
        waitUntil(timeoutMs) { waitForIdle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    /** Waits for a node matching [matcher], moving the main looper's clock meanwhile (sheets post delayed work). */
    fun ComposeTestRule.waitForNode(matcher: SemanticsMatcher, timeoutMs: Long = 10_000) = try {
        // Every poll moves the looper clock by 50 ms, so work posted with a delay can run and the
        // node can appear.
        waitUntil(timeoutMs) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The unmerged tree is searched so that texts and tags inside merged nodes also match.
            onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: Throwable) {
        // On timeout or any other error, the texts on screen are printed for the log before the
        // same error is thrown again.
        println("==== no ${matcher.description}; the screen shows: " + AppStart.screenTexts(this))
        throw e
    }

    /**
     * Unlike waitForNode, this does not advance the looper clock, so a text that depends on
     * delayed work may need waitForNode instead. The match is a substring on the unmerged tree.
     */
    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) =
        waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
}
