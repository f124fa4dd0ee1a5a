/*
 * Pays an unpaid order with a newly typed card up to and through 3-D Secure. Compose finders fill
 * in the payment form, and Robolectric shadows drive the WebView inside the
 * ThreeDSecureBottomSheet. The test plays the bank: it takes the ACS URL, PaReq, MD and term URL
 * from the sheet's arguments, posts them to the shop server, and cuts PaRes out of the form it
 * returns. It then fires onPageFinished for the term URL and hands the JavaScript interface the
 * body the app reads, after which the success screen must show and the shop must have the order
 * paid. The steps depend on each other, since the sheet appears only after the CVC completes the
 * card.
 */
package kz.zenleria.arbuzkz.order

import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.tapCompletePayment
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.ThreeDSecureBottomSheet
import kz.zenleria.arbuzkz.order.payment.utils.ThreeDsJavaScriptInterface
import kz.zenleria.stubs.shop.ShopServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * O10 Pay an unpaid order with a new card: details → "complete payment" → "Bank card" → card typed → the bank
 * asks for 3-D Secure in the sheet → its page posts PaRes to the term URL → the app confirms → paid, success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")  // a phone's height: on the default small screen the payment sheet's methods push out its button
class O10NewCardPaymentTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Each test instance starts its own server, which tearDown closes.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    /**
     * Searches depth-first through nested child fragment managers, because the sheet may belong to
     * a child fragment rather than to the activity's manager; it returns the first sheet found, or
     * null.
     */
    private fun FragmentManager.sheet(): ThreeDSecureBottomSheet? =
        fragments.firstNotNullOfOrNull { it as? ThreeDSecureBottomSheet ?: it.childFragmentManager.sheet() }

    @Test fun `a new card pays the order after 3-D Secure`() {
        OrderStart.signedIn(server)
        // Enables quasaVia card payment on the shop, which the order below is placed with.
        server.offerQuasaViaCards()
        val id = OrderStart.placeOrder(server, "Abay ave", paymentType = "quasaVia")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { it.openOrder(id, false) }
            compose.waitForText("History order complete payment")
            compose.tapCompletePayment()
            compose.waitForText("Bank card")
            compose.onNodeWithTag("payment_method_quasaVia", useUnmergedTree = true).performClick()
            compose.onNodeWithText("Payment •", substring = true, useUnmergedTree = true).performClick()
            compose.waitForText("Order payment card number")
            // The three editable fields, in the order the form lays them out: card number, expiry
            // and CVC.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("4111111111111111")
            fields[1].performTextInput("1230")
            fields[2].performTextInput("123")   // a full CVC sends the payment
            var sheet: ThreeDSecureBottomSheet? = null
            // Polls for up to 10 s, letting Compose go idle each time so the payment request and
            // the sheet's fragment transaction can finish; a non-null view means the sheet's
            // WebView can now be found.
            compose.waitUntil(10_000) { compose.waitForIdle(); scenario.onActivity { sheet = it.supportFragmentManager.sheet() }; sheet?.view != null }
            val args = sheet!!.requireArguments()
            val acsUrl = args.getString("acs_url")!!
            // The ACS URL must point at the local server, so the bank's step can be played against
            // it.
            assertTrue(acsUrl, acsUrl.startsWith(server.url))
            // The bank's page (what the sheet's WebView posts to): the cardholder passes, it answers PaRes for the term URL.
            server.approve3ds(id)
            val form = FormBody.Builder().add("PaReq", args.getString("pa_req")!!).add("MD", args.getString("md")!!)
                .add("TermUrl", args.getString("term_url")!!).build()
            val page = OkHttpClient().newCall(Request.Builder().url(acsUrl).post(form).build()).execute().use { it.body!!.string() }
            // Takes the value attribute of the PaRes input from the returned page; if it is
            // missing, the !! fails the test.
            val paRes = Regex("name=\"PaRes\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
            // The WebView lands on the term URL; the app reads the page through its JavaScript interface.
            val webView = sheet!!.requireView().findViewById<WebView>(R.id.webView)
            // Reporting the term URL as finished is what makes the app inject its JavaScript; the
            // next assertion checks that it loaded a javascript: URL calling processHTML.
            shadowOf(webView).webViewClient.onPageFinished(webView, args.getString("term_url"))
            assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:window.JavaScriptThreeDs.processHTML"))
            (shadowOf(webView).getJavascriptInterface("JavaScriptThreeDs") as ThreeDsJavaScriptInterface)
                .processHTML("<head></head><body>{\"MD\":\"${args.getString("md")}\",\"PaRes\":\"$paRes\"}</body>")
            compose.waitForText("Order checkout thank you")
            // The shop's copy of the order must now carry isPaid true, not just the screen.
            assertTrue(OrderStart.orderOnShop(server, id).contains("\"isPaid\":true"))
        }
    }
}
