/*
 * Follows a guest from the cart to checkout and back. Before launch, the user data is cleared, one
 * product is put in the server cart and a delivery address is saved to the session, all through
 * Koin-provided objects. The Checkout button then leads to phone entry: the test types PHONE,
 * requests a code, reads the code the server recorded for that phone and enters it, which ends on
 * the checkout screen. A BACK key pair is then sent to the activity. Once the checkout text is
 * gone, the same button must open checkout again with no second log-in.
 */
package kz.zenleria.arbuzkz.basket

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.os.Looper
import android.view.KeyEvent
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.core.network.model.request.ProductToBasket
import kz.zenleria.arbuzkz.address.domain.model.AddressFields
import kz.zenleria.arbuzkz.checkout.CheckoutStart.PHONE
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.session.domain.usecase.SaveSessionAddressUseCase
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * BA4 Proceed to checkout: a guest's tap on Checkout opens the log-in flow first; once logged in, checkout opens.
 * Left with the device's back key, the checkout opens again from the same button.
 */
@RunWith(RobolectricTestRunner::class)
class BA4CheckoutTest {

    /**
     * An empty rule; the activity under test comes from the ActivityScenario launched in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A fresh server for each test method, closed in tearDown.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Any Throwable raised during the wait, a timeout included, first prints the texts on screen
     * and is then rethrown unchanged. A failed run therefore shows where the flow stopped.
     */
    private fun waitForText(text: String) = try {
        compose.waitUntil(10_000) { tick(); compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) { println("==== no \"$text\"; the screen shows: " + AppStart.screenTexts(compose)); throw e }

    @Test
    fun `a guest's checkout opens the log-in flow, then the checkout, again after the back key`() {
        AppStart.pointAtShop(server)
        runBlocking {
            GlobalContext.get().get<UserRepository>().clearUserData() // a guest (the user store is one per process)
            GlobalContext.get().get<CartService>().add(ProductToBasket("2001", 1.0))
            // getOrThrow makes a failed address save stop the test here rather than show up later
            // at checkout.
            GlobalContext.get().get<SaveSessionAddressUseCase>()(SaveSessionAddressUseCase.Params(
                AddressFields("Abay Avenue 10", GeoLocation(43.240978, 76.945465), "1", "12", "1", "3", "")
            )).getOrThrow()
        }
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            waitForText("Tab basket")
            compose.onNodeWithText("Tab basket", useUnmergedTree = true).performClick()
            waitForText("Milk 3.2% 1 l")
            compose.onNodeWithText("Basket checkout confirm", useUnmergedTree = true).performClick()
            waitForText("Auth enter number")
            // The phone field's editable node is found as the node with a set-text action
            // somewhere beneath the node tagged field_phone.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("field_phone")), useUnmergedTree = true).performTextInput(PHONE)
            compose.onNodeWithTag("button_otp", useUnmergedTree = true).performClick()
            // Waits on a tag rather than on text, because the code field appears only after the
            // code request has been made.
            compose.waitUntil(10_000) { tick(); compose.onAllNodesWithTag("field_otp", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // Uses the code the server last recorded for PHONE. The !! fails the test at once if
            // no code was recorded.
            compose.onNodeWithTag("field_otp", useUnmergedTree = true).performTextInput(server.lastSmsCode(PHONE)!!)
            waitForText("Checkout confirm")

            // Android handles BACK on the key-up that follows a key-down, so both events are sent
            // to the activity, in that order.
            it.onActivity { a ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action -> a.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK)) }
            }
            // Waits for the checkout screen to go, so the next tap lands on the cart's button and
            // not on a screen that is still closing.
            compose.waitUntil(10_000) { tick(); compose.onAllNodesWithText("Checkout confirm", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
            // The second open waits for no log-in step: with the user now logged in, the button
            // must lead straight to checkout.
            compose.onNodeWithText("Basket checkout confirm", useUnmergedTree = true).performClick()
            waitForText("Checkout confirm")
        }
    }
}
