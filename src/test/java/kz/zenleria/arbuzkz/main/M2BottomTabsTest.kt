/*
 * Checks bottom-tab switching. Tapping Catalog creates its flow fragment and resumes it, while
 * Home's fragment is detached, not removed. Tapping Home again reattaches that same fragment and
 * detaches Catalog. Fragments are found by tags equal to the tab enum names, and each tap is
 * followed by `waitForIdle` so that the fragment transaction has run.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M2 Bottom-tab navigation: tapping a tab shows its flow (made on first use) and keeps the one
 * left, detached, to come back to.
 */
@RunWith(RobolectricTestRunner::class)
class M2BottomTabsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server per test, closed in `tearDown`.
     */
    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `tapping a tab shows its flow and keeps the one left`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab catalog").fetchSemanticsNodes().isNotEmpty() }

            // The label lies inside a merged tab node, hence the unmerged tree.
            compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
            // Lets the tap's fragment transaction and the recomposition finish before the fragment
            // manager is checked.
            compose.waitForIdle()
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabCatalog, activity.getCurrentTab())
                // Catalog's flow exists only after this first tap, since flows are made on first
                // use.
                val catalog = activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabCatalog.name)
                assertNotNull(catalog)
                assertTrue(catalog!!.isResumed)
                val home = activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabHome.name)
                // Detached, not removed: the tag lookup still finds it, and `!!` would throw if it
                // had been removed.
                assertTrue(home!!.isDetached)
            }

            compose.onNodeWithText("Tab home", useUnmergedTree = true).performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                assertEquals(TabBarItems.TabHome, activity.getCurrentTab())
                val home = activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabHome.name)
                // The fragment found under Home's tag is attached again, not rebuilt under a new
                // tag.
                assertFalse(home!!.isDetached)
                // The tab just left is now the detached one, kept for a later return.
                assertTrue(activity.supportFragmentManager.findFragmentByTag(TabBarItems.TabCatalog.name)!!.isDetached)
            }
        }
    }
}
