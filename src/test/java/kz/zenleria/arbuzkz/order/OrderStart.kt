/*
 * Shared setup and UI helpers for the order and payment tests. Sign-in must happen first: it
 * points the app at a ShopServer and logs in through the app's OTP use cases, which leaves a token
 * in TokenStorage. All direct server calls read that token from TokenStorage in send, so they act
 * as the signed-in customer without touching the UI. The ComposeTestRule extensions wait for nodes
 * and print the screen's texts when a wait times out.
 */
package kz.zenleria.arbuzkz.order

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.auth.domain.usecase.ConfirmPhoneOTPUseCase
import kz.zenleria.arbuzkz.auth.domain.usecase.RequestPhoneOTPUseCase
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext

/**
 * The order-area tests' start: the app pointed at the stand-in and signed in by phone through the
 * app's own auth use cases; orders are placed on the stand-in with the app's token, as a checkout would.
 */
object OrderStart {
    /**
     * The phone used for sign-in. The server's SMS code for this number is read back to confirm
     * it.
     */
    private const val PHONE = "77001234567"
    private val json = "application/json".toMediaType()

    fun signedIn(server: ShopServer) {
        AppStart.pointAtShop(server)
        val koin = GlobalContext.get()
        // Both use cases are suspend calls, hence runBlocking. getOrThrow makes a failed request
        // or a rejected code fail the test here rather than later.
        runBlocking {
            koin.get<RequestPhoneOTPUseCase>()(PHONE).getOrThrow()
            // The code comes from the server's record of the last SMS sent to this phone.
            koin.get<ConfirmPhoneOTPUseCase>()(PHONE, server.lastSmsCode(PHONE)!!).getOrThrow()
        }
    }

    /** Puts [quantity] of [productId] in the cart and checks out to [street] (cash); gives the new order's id. */
    fun placeOrder(server: ShopServer, street: String, productId: String = "1001", quantity: Double = 2.0, paymentType: String = "cash"): String {
        // Takes a snapshot of the order ids before checkout. The new id is the set difference
        // afterwards, and single() throws if checkout created zero orders or several.
        val before = server.orderIds().toSet()
        send(server, "v1/cart/add", "PUT", """{"id":"$productId","quantity":$quantity}""")
        // The delivery date is tomorrow, in the yyyy-MM-dd form LocalDate prints. The period, city
        // and house are fixed values.
        send(server, "v1/order/checkout", "POST", """{"deliveryDate":"${LocalDate.now().plusDays(1)}",
            "deliveryPeriodTimeId":"1","cityId":"1","street":"$street","house":"10","paymentType":"$paymentType"}""")
        return (server.orderIds() - before).single()
    }

    /** Puts [quantity] of [productId] in the signed-in customer's cart on the shop (as the basket would). */
    fun addToCart(server: ShopServer, productId: String, quantity: Double) {
        send(server, "v1/cart/add", "PUT", """{"id":"$productId","quantity":$quantity}""")
    }

    /** The customer's cart as the shop holds it (GET v1/cart/products), raw JSON. */
    fun cartOnShop(server: ShopServer): String = send(server, "v1/cart/products", "GET", null)

    /** The order as the shop holds it (GET v1/order/item/{id}), raw JSON. */
    fun orderOnShop(server: ShopServer, id: String): String = send(server, "v1/order/item/$id", "GET", null)

    /** [method] [path] on the shop with the app's own token: raw JSON. */
    fun send(server: ShopServer, path: String, method: String, body: String?): String {
        // The token is read on every call, so these requests act for whoever signedIn logged in.
        val token = GlobalContext.get().get<TokenStorage>().token
        // A new OkHttpClient is built per call. A null body sends no body, as GET needs; otherwise
        // the body goes as JSON. The body is read before check, so a non-2xx status fails with the
        // server's response text as the message, and use closes the response.
        return OkHttpClient().newCall(Request.Builder().url(server.url + path).method(method, body?.toRequestBody(json))
            .header("Authorization", "Bearer $token").build()).execute()
            .use { r -> r.body?.string().orEmpty().also { check(r.isSuccessful) { it } } }
    }

    /** Waits for the order details' "complete payment" button and taps it (the profile's last-order row has one too). */
    fun ComposeTestRule.tapCompletePayment() {
        // Matches the label only inside the order details description, so a node with the same
        // text elsewhere on screen is not tapped.
        val button = hasText("History order complete payment") and hasAnyAncestor(hasTestTag("screen_order_details_description"))
        // Waits for the node to exist before clicking, because onNode fails at once when nothing
        // matches.
        waitUntil(10_000) { onAllNodes(button, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        onNode(button, useUnmergedTree = true).performClick()
    }

    /** Waits for [text] on screen; on timeout prints what the screen shows. */
    fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) = try {
        // Matches by substring on the unmerged tree, so text inside a larger merged node or a
        // longer label also counts.
        waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        // Printed before rethrowing so the failing test's output shows the screen's texts. The
        // original error still fails the test.
        println("==== no \"$text\"; the screen shows: " + AppStart.screenTexts(this))
        throw e
    }
}
