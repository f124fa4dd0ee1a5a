/*
 * Pays through a web provider chosen on the checkout form. The test fills in the checkout form,
 * expands the payment methods and picks "Bank transfer", then waits for the order to exist on the
 * shop. It then waits for a loaded WebView while a WebPaymentFragment is present in the fragment
 * tree. The loaded URL must equal the processUrl the shop stores in the order's payment data, and
 * the order must still be unpaid. Once the shop marks it paid, a redirect to the success URL
 * through shouldOverrideUrlLoading must end on the success screen.
 */
package kz.zenleria.arbuzkz.order

import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.checkout.CheckoutStart
import kz.zenleria.arbuzkz.checkout.CheckoutStart.waitForShop
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.arbuzkz.order.payment.web.WebPaymentFragment
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * O12 Pay on a web payment page: a web-provider payment picked on the checkout form opens the order's
 * payment page in the app; the order stays unpaid until the shop has it paid, and the page's redirect
 * to the success URL shows the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class O12WebPaymentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `the web payment page's success redirect ends in the success screen`() {
        CheckoutStart.signedInWithCart(server)
        // Puts the instrumentation in touch mode before the activity starts, so the views it
        // creates begin in that mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab home")
            CheckoutStart.openCheckout()
            compose.waitForText("Checkout confirm")
            // Picking a delivery period is followed by a wait for the payment methods, which
            // appear once a slot is chosen.
            compose.onNodeWithText("13:00 - 16:00").performClick()
            compose.waitForText("Pay with a Freedom card")
            // Each control is scrolled into view before it is used, since the form is longer than
            // the window.
            compose.onNodeWithTag("username_input").performScrollTo().performTextInput("Aigerim")
            compose.onNodeWithTag("button_expand").performScrollTo().performClick()       // the methods past the first two
            compose.onNodeWithText("Bank transfer").performScrollTo().performClick()
            compose.onNodeWithTag("button_confirm").performScrollTo().performClick()

            // waitForShop polls until confirming has created the order; single() requires exactly
            // one order on the shop.
            compose.waitForShop { server.orderIds().isNotEmpty() }
            val id = server.orderIds().single()
            var page: WebView? = null
            compose.waitForShop {
                scenario.onActivity { a ->
                    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
                    // A WebView with a loaded URL is taken only while some WebPaymentFragment is
                    // in the tree; otherwise page stays null and polling goes on.
                    page = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl != null }
                        ?.takeIf { all(a.supportFragmentManager).any { f -> f is WebPaymentFragment } }
                }
                page != null
            }
            // The shop's reply wraps the order in "data", and payment.data.processUrl is the page
            // the app must have opened.
            val order = JSONObject(OrderStart.orderOnShop(server, id)).getJSONObject("data")
            assertEquals(order.getJSONObject("payment").getJSONObject("data").getString("processUrl"), shadowOf(page!!).lastLoadedUrl)
            // The page alone does not pay the order; isPaid stays false until the shop is told.
            assertFalse(order.getBoolean("isPaid"))
            server.markOrderPaid(id)                                      // the provider tells the shop, then redirects
            // The String overload of shouldOverrideUrlLoading used here is deprecated, hence the
            // suppression.
            @Suppress("DEPRECATION")
            scenario.onActivity { shadowOf(page!!).webViewClient.shouldOverrideUrlLoading(page, server.url + "v1/payment/stand-in/success") }
            compose.waitForText("Order checkout thank you")
        }
    }
}
