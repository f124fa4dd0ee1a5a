package kz.zenleria.arbuzkz.subscription

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.Router

/**
 * SU3 Pay for the subscription with a new card: the card form (opened as the payment sheet does for a
 * QuasaVia plan) takes number, expiry and CVC; the full CVC sends the payment (POST v1/payment/quasaVia/pay
 * with the subscription's payment id) and the approved charge shows the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class SU3PayWithNewCardTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    /** Opens the card form for a paid subscription, as the payment sheet does for a QuasaVia plan, and runs [block] on it. */
    private fun onCardForm(block: () -> Unit) {
        ProfileStart.signedIn(server)
        val id = SubscriptionStart.paidSubscription(server)   // the bank approves this subscription's charge
        val info = SubscriptionInfo(id, "subscription-$id", "1 month", 1, 1990f, "", "")
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.waitText(compose, "Tab home")
            InstrumentationRegistry.getInstrumentation().runOnMainSync {
                GlobalContext.get().get<Router>().navigateTo(
                    SubscriptionScreens.QuasaViaSubscriptionCardPaymentScreen(QuasaViaSubscriptionCardPaymentFragment.Args(info)))
            }
            ProfileStart.waitText(compose, "Order payment card number")
            block()
        }
    }

    @Test fun `a typed card pays the subscription`() = onCardForm {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("4111111111111111")
        fields[1].performTextInput("1230")
        fields[2].performTextInput("123")
        ProfileStart.waitText(compose, "Subscription payment success subtitle")
    }

    @Test fun `the empty card number field offers scanning the card`() = onCardForm {
        // No brand is known yet, so the field's trailing slot is the clickable scan button.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction()), useUnmergedTree = true).assertExists()
    }
}
