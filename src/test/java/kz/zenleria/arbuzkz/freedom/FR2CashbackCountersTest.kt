/*
 * Checks that, with the FreedomCashbackCounter flag on and the user signed in, Home's product
 * cards show the price after cashback. The flag is set before launch, and RemoteConfig is
 * recreated in tearDown so later tests get the app's defaults. The test scrolls Home's lazy list
 * to a product further down and asserts the counter texts for two products.
 */
package kz.zenleria.arbuzkz.freedom

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.product.ProductStart
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * FR2 Cashback counters: with the FreedomCashbackCounter flag, Home's product cards show the price after
 * the user's Freedom cashback (GET v1/user/freedom-cashback-info: 5%, floored, up to the per-order limit).
 */
@RunWith(RobolectricTestRunner::class)
class FR2CashbackCountersTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close(); RemoteConfig.Factory().create() }   // the app's defaults again for later tests in this JVM

    @Test fun `product cards show the price after cashback`() {
        ProductStart.flags(RemoteConfig.Key.FreedomCashbackCounter)
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.waitText(compose, "Discounts")
            // Items of a lazy list are composed only near the viewport, so the list scrolls to the
            // Kefir card before its texts can be found.
            compose.onNodeWithTag("home_list").performScrollToNode(hasText("Kefir 2.5% 900 ml"))
            ProfileStart.waitText(compose, "Kefir 2.5% 900 ml")
            // Kefir costs 590: 5% is 29.5, floored to 29 off.
            compose.onNodeWithText("Freedom cashback counter text format 561 ₸", useUnmergedTree = true).assertExists()
            // 5% of 645 is 32.25, floored to 32, and 645 − 32 = 613.
            compose.onNodeWithText("Freedom cashback counter text format 613 ₸", useUnmergedTree = true).assertExists() // Oranges, 0.5 kg for 645
        }
    }
}
