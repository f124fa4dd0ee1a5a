/*
 * Checks routing across tabs. A request for a Profile-tab screen made while Catalog is shown
 * switches to Profile and opens the order list there. Signing out, or a sign-in reported to the
 * activity, resets each tab's back stack, so a category opened in Catalog is gone when that tab
 * shows again. Tests reach screens through the helper objects and call activity methods directly
 * through `onActivity`.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.arbuzkz.order.OrderStart.waitForText
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M11 Cross-tab event routing: a request for another tab's screen, made while the user is on the
 * Catalog tab (here "open my orders", as the orders link and the shortcut ask it), switches to the
 * Profile tab and, once its flow is resumed, has the profile's router open the order list.
 */
@RunWith(RobolectricTestRunner::class)
class M11CrossTabRoutingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `open my orders from the catalog tab lands on the profile tab's order list`() {
        OrderStart.signedIn(server)
        // The order placed here is the one the order list must show below.
        OrderStart.placeOrder(server, "Abay ave")
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            compose.waitForText("Tab catalog")
            // The label lies inside a merged tab node, so it is looked up in the unmerged tree.
            compose.onNodeWithText("Tab catalog", useUnmergedTree = true).performClick()
            // Waiting for Catalog's root content makes sure the request below is made from the
            // Catalog tab.
            compose.waitForText("Fruits and vegetables")

            // Called directly on the activity, as the orders link and the shortcut call it.
            scenario.onActivity { it.openOrderHistory(Source.Deeplink) }
            // The order's address appears only once the profile flow has opened the order list.
            compose.waitForText("Abay ave, 10")
            // Checked after the list is shown, so the tab switch and the routing have both
            // finished.
            scenario.onActivity { assertEquals(TabBarItems.TabProfile, it.getCurrentTab()) }
        }
    }

    /** Signing out resets every tab's stack: the category opened in the Catalog tab is gone when the tab shows again. */
    @Test fun `signing out takes the catalog tab back to its root`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            ProfileStart.logout(compose)
            ProfileStart.waitText(compose, "Auth login to profile")

            CatalogStart.openCatalogTab(compose)
            // Polls until the category is gone; the stack is reset asynchronously after the tab
            // shows.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, "Oranges") }
        }
    }

    /** A sign-in (as the code screen reports it) resets the shown tab too: the Catalog tab is back at its tree. */
    @Test fun `signing in takes the shown catalog tab back to its root`() {
        CatalogStart.prepare(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            CatalogStart.openCategory(compose, "Fruits", "Oranges")
            // Reports a sign-in to the activity directly, as the code screen does.
            scenario.onActivity { it.onLogin(false) }
            // Both conditions are needed: the category is gone, and the catalog root is shown
            // instead of a blank tab.
            CatalogStart.waitUntil(compose) { !CatalogStart.shown(compose, "Oranges") && CatalogStart.shown(compose, "Fruits and vegetables") }
        }
    }
}
