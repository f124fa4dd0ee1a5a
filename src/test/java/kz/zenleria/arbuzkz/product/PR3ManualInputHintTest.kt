/*
 * Checks that the manual-input hint on a Home card's stepper appears only once, on the third tap
 * of the plus. The test turns on the ManualInputEnabled flag and clears the hint's stored "seen"
 * key. It then taps the Oranges card's plus four times. After each tap, `plus` waits until both
 * the shop's cart and the card agree on the new amount, so the hint count is read only once the
 * screen has settled. The teardown puts the app's default Remote Config back because this test
 * passes a flag key.
 */
package kz.zenleria.arbuzkz.product

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.network.CartService
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** PR3 Manual-input hint: the third plus on a Home card's stepper shows the hint about typing the amount; later pluses don't show it again. */
@RunWith(RobolectricTestRunner::class)
class PR3ManualInputHintTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A fresh stub shop is started for each test instance, before any rule or test body runs; the
     * test points the app at it and the teardown closes it.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close(); RemoteConfig.Factory().create() }   // the app's defaults again for later tests in this JVM

    /**
     * The hint's text exactly as this build renders it; `hints()` matches it in full.
     */
    private val hint = "Product manual input amount onboarding title"

    /**
     * Counts the hint's nodes in the unmerged tree, so a hint nested inside a merged card is still
     * found. The result is 0 before the third plus and 1 after it.
     */
    private fun hints() = compose.onAllNodesWithText(hint, useUnmergedTree = true).fetchSemanticsNodes().size

    /** Taps the plus of the first Oranges card; waits until the shop's cart holds [kg] of them and the card shows [shown]. */
    private fun plus(kg: Double, shown: String) {
        // Matches any node that contains both the "Oranges" text and a favorites button, which is
        // a product card. Ancestors of the card match too, so the plus is picked as the first
        // match in tree order.
        val card = hasAnyDescendant(hasText("Oranges")) and hasAnyDescendant(hasTestTag("button_favorites"))
        compose.onAllNodes(hasTestTag("stepper_plus_button") and hasAnyAncestor(card), useUnmergedTree = true)[0].performScrollTo().performClick()
        // Each poll runs delayed main-thread work and lets Compose settle, then reads the cart
        // through the app's own CartService from Koin, so it sees what the server holds.
        compose.waitUntil(10_000) { ProductStart.tick(); compose.waitForIdle()
            // The cart must hold exactly product "1001" at [kg]. Any other product or amount keeps
            // the wait going until the 10 s timeout fails the test.
            runBlocking { GlobalContext.get().get<CartService>().getCart() }.data.cartProducts.data.associate { it.productId to it.quantity } == mapOf("1001" to kg) &&
                compose.onAllNodes(hasText(shown) and hasAnyAncestor(card), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /**
     * The amounts traced below are 1.0 kg after the first plus and 0.5 kg more for each later
     * plus. The card shows them with a decimal comma, as in "1,5".
     */
    @Test fun `the third plus shows the amount hint once`() {
        AppStart.pointAtShop(server)
        ProductStart.flags(RemoteConfig.Key.ManualInputEnabled)
        // The onboarding store lives for the whole process, so it is reached through its private
        // `dataStore` field by reflection.
        @Suppress("UNCHECKED_CAST") // one store per process: earlier tests may have seen the hint
        val store = OnBoardingManager::class.java.getDeclaredField("dataStore").apply { isAccessible = true }
            .get(GlobalContext.get().get<OnBoardingManager>()) as DataStore<Preferences>
        // Removing only the manual-input key makes the hint count as unseen, whatever earlier
        // tests in this JVM did.
        runBlocking { store.edit { it.remove(OnBoardingManager.MANUAL_INPUT_ONBOARDING) } }
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProductStart.homeScroll(compose, "Oranges")
            plus(1.0, "1")
            plus(1.5, "1,5")
            // After two pluses (1.5 kg) the hint must not have appeared yet.
            assertEquals(0, hints())
            plus(2.0, "2")
            // The third plus (2.0 kg) must bring the hint up; it may show after a delay, hence the
            // ticking wait.
            compose.waitUntil(10_000) { ProductStart.tick(); hints() == 1 }
            plus(2.5, "2,5")
            // After the fourth plus, delayed work is run and Compose settles before counting, so a
            // late second hint would still be caught.
            ProductStart.tick(); compose.waitForIdle()
            assertEquals(1, hints())
        }
    }
}
