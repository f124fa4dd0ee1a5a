package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M3 Open deep links: a link of the app's own scheme that starts TabBarActivity is routed to its
 * target (the catalog link to the Catalog tab); a link of another host opens the Home tab only.
 */
@RunWith(RobolectricTestRunner::class)
class M3DeepLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    private fun launch(url: String): ActivityScenario<TabBarActivity> {
        AppStart.pointAtShop(server)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        val scenario = ActivityScenario.launch<TabBarActivity>(intent)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab home").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        return scenario
    }

    @Test
    fun `the catalog link opens the catalog tab`() {
        launch("zenleria://catalog").use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabCatalog, activity.getCurrentTab())
                assertTrue(activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabCatalog.name)!!.isResumed)
            }
        }
    }

    @Test
    fun `a link of another host stays on the home tab`() {
        launch("https://elsewhere.example/catalog").use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabHome, activity.getCurrentTab())
            }
        }
    }
}
