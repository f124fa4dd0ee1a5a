/*
 * Signs in on a local ShopServer, launches TabBarActivity and polls ShortcutManagerCompat until
 * the app has published its dynamic shortcuts. It then checks each shortcut's intent data. After
 * logging out through the profile UI, it waits for the list to become empty. Shortcuts are read
 * through the application context, so the result does not depend on which screen is showing.
 */
package kz.zenleria.arbuzkz.main

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M9 Launcher shortcuts: a signed-in user gets "Frequently purchased" and "My orders" as dynamic
 * shortcuts that open the app's own deep links; logging out takes them away.
 */
@RunWith(RobolectricTestRunner::class)
class M9ShortcutsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `a signed-in user gets the two shortcuts to the app's deep links until logging out`() {
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            val app = ApplicationProvider.getApplicationContext<Context>()
            // Waits for exactly two shortcuts, so a partial or larger set keeps polling until the
            // timeout.
            CatalogStart.waitUntil(compose) { ShortcutManagerCompat.getDynamicShortcuts(app).size == 2 }
            // Keyed by shortcut id, so getValue throws NoSuchElementException if an expected id is
            // missing.
            val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).associateBy { it.id }
            assertEquals("zenleria://orders/", shortcuts.getValue("orders").intent.dataString)
            assertEquals("zenleria://frequentlyPurchased/", shortcuts.getValue("frequentlyPurchased").intent.dataString)
            // Logging out from the profile info (as in PF3) leaves a guest with no shortcuts
            ProfileStart.logout(compose)
            // Polls for removal, because nothing here waits for the logout to finish before the
            // shortcuts are read.
            CatalogStart.waitUntil(compose) { ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty() }
        }
    }
}
