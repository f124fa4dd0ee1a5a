package kz.zenleria.arbuzkz.main

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * M9 Launcher shortcuts: "Frequently purchased" and "My orders" are published as dynamic
 * shortcuts that open the app's own deep links.
 */
@RunWith(RobolectricTestRunner::class)
class M9ShortcutsTest {

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `the two shortcuts open the app's deep links`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.setupShortcuts(true)

                val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity).associateBy { it.id }
                assertEquals(setOf("frequentlyPurchased", "orders"), shortcuts.keys)
                assertEquals("zenleria://orders/", shortcuts.getValue("orders").intent.dataString)
                assertEquals("zenleria://frequentlyPurchased/", shortcuts.getValue("frequentlyPurchased").intent.dataString)
            }
        }
    }
}
