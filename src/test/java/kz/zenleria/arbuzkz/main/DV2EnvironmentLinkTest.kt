/*
 * Checks that an `environment` deep link does not switch servers. The environment saved by
 * `pointAtShop` survives, the Home tab opens, and the start-up toast still names the custom
 * environment.
 */
package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * DV2 Environment by deep link, as the first commit leaves it: DeepLinkHandler maps every
 * `environment` link to None, so the saved environment stays and the app opens Home; a
 * non-production environment is still announced by a toast at start.
 */
@RunWith(RobolectricTestRunner::class)
class DV2EnvironmentLinkTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A new server per test, closed in `tearDown`.
     */
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an environment link keeps the saved environment and the start shows it`() {
        AppStart.pointAtShop(server)
        // The link's url, consumer and secret parameters name another server. `setClass` sends the
        // intent straight to TabBarActivity, so no intent-filter lookup is involved.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://environment?url=http://elsewhere.example/&consumer=c&secret=s"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab home").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            // Home, not some other target, shows that the link was routed nowhere.
            scenario.onActivity { assertEquals(TabBarItems.TabHome, it.getCurrentTab()) }
        }
        // "Custom" because the saved endpoint is the server's own address, which is not
        // production.
        assertEquals("Environment: Custom", ShadowToast.getTextOfLatestToast())
        // The endpoint is still the server's address, not the link's elsewhere.example.
        assertEquals(server.url, GlobalContext.get().get<EnvironmentKit>().currentEnvironment.endpoint)
    }
}
