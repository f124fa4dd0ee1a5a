package kz.zenleria.arbuzkz.main

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * CR4 Seasonal app icon: the icon the backend names is switched on as the launcher entry (its
 * activity-alias) and the other seasonal aliases are switched off.
 */
@RunWith(RobolectricTestRunner::class)
class CR4AppIconTest {

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun `the named seasonal icon becomes the launcher entry`() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                activity.onAppIconChange(AppIcons.NEW_YEAR)
                shadowOf(Looper.getMainLooper()).idle()

                val packageManager = activity.packageManager
                fun state(icon: AppIcons) =
                    packageManager.getComponentEnabledSetting(ComponentName(activity, icon.componentNameString))
                assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(AppIcons.NEW_YEAR))
                assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.NAURYZ))
                assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.HALLOWEEN))
            }
        }
    }
}
