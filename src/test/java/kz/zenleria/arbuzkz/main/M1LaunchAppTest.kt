/*
 * Checks app launch. Robolectric builds the manifest's application, the startup initializers have
 * already started Koin with its environment service, and after `pointAtShop` TabBarActivity opens
 * Home with all five bottom-tab labels. Home's fragment, found by its enum-name tag, is resumed.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.android.ZenleriaApplication
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * M1 Launch app: the application starts Koin through the androidx.startup initializers, and
 * TabBarActivity opens the Home tab with the bottom bar's five tabs.
 */
@RunWith(RobolectricTestRunner::class)
class M1LaunchAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `launch starts Koin and shows the home tab with the five tabs`() {
        // Robolectric builds the application class named in the manifest, so this checks that
        // class.
        assertTrue(RuntimeEnvironment.getApplication() is ZenleriaApplication)
        // Started by KoinInitializer, before any test code ran.
        val koin = GlobalContext.getOrNull()
        assertNotNull(koin)
        assertNotNull(koin!!.getOrNull<EnvironmentKit>())

        // Needs Koin, which was just checked, so it comes after those checks.
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab home").fetchSemanticsNodes().isNotEmpty() }
            // `onNodeWithText` expects exactly one match, so a missing or a duplicated label fails
            // `assertExists`.
            listOf("Tab home", "Tab catalog", "Tab basket", "Tab favorites", "Tab profile").forEach {
                compose.onNodeWithText(it, useUnmergedTree = true).assertExists()
            }
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabHome, activity.getCurrentTab())
                // Tab fragments are tagged with their enum name, which is how they are found.
                val home = activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabHome.name)
                assertNotNull(home)
                // Resumed, not just added, so Home is the tab actually on screen.
                assertTrue(home!!.isResumed)
            }
        }
    }
}
