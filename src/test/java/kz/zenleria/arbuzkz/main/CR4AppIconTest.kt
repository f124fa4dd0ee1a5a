package kz.zenleria.arbuzkz.main

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CR4 Seasonal app icon: the icon the shop names in the AppIconName toggle of its version check
 * (M4) is switched on as the launcher entry (its activity-alias) and the other seasonal aliases off.
 */
@RunWith(RobolectricTestRunner::class)
class CR4AppIconTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `the icon named by the shop's toggle becomes the launcher entry`() {
        server.setFeatureToggle("app_icon_name", "string", "new_year")
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            val app = ApplicationProvider.getApplicationContext<Context>()
            fun state(icon: AppIcons) = app.packageManager.getComponentEnabledSetting(ComponentName(app, icon.componentNameString))
            CatalogStart.waitUntil(compose) { state(AppIcons.NEW_YEAR) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.NAURYZ))
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.HALLOWEEN))
        }
    }
}
