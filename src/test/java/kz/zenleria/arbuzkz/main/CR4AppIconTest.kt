/*
 * Checks the seasonal launcher icon. The shop server's `app_icon_name` toggle names an icon; after
 * the version check, the app enables that icon's activity-alias and disables the other seasonal
 * ones. `state` reads each alias's enabled setting from the package manager. The second test gives
 * the usual icon on a fresh install and expects the main component to keep its default state, with
 * no toast announcing a change.
 */
package kz.zenleria.arbuzkz.main

import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.catalog.CatalogStart
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.featureToggle.ToggleKeys
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * CR4 Seasonal app icon: the icon the shop names in the AppIconName toggle of its version check
 * (M4) is switched on as the launcher entry (its activity-alias) and the other seasonal aliases off;
 * the alias then takes the app's links and shortcuts. The usual icon on a fresh install is no change.
 */
@RunWith(RobolectricTestRunner::class)
class CR4AppIconTest {

    /**
     * An empty rule, because the activity is launched by `ActivityScenario`, and the rule is used
     * only to wait and idle.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * Read each time through `ApplicationProvider`, so it is the same application that Robolectric
     * created for the test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * DEFAULT means the manifest's value is in force; ENABLED and DISABLED mean a value was set at
     * run time.
     */
    private fun state(icon: AppIcons) = app.packageManager.getComponentEnabledSetting(ComponentName(app, icon.componentNameString))

    @Test
    fun `the icon named by the shop's toggle becomes the launcher entry and takes the app's links`() {
        // Typed as "string" so that the app reads it as a string toggle.
        server.setFeatureToggle("app_icon_name", "string", "new_year")
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // The switch happens only after the version check answers, so this polls instead of
            // asserting at once.
            CatalogStart.waitUntil(compose) { state(AppIcons.NEW_YEAR) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED }
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.NAURYZ))
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(AppIcons.HALLOWEEN))
            // The shortcuts' links (zenleria://orders/, ...) open the app through the enabled alias
            CatalogStart.waitUntil(compose) { ShortcutManagerCompat.getDynamicShortcuts(app).size == 2 }
            // Every dynamic shortcut's intent must resolve to the NEW_YEAR alias. The link's data
            // string is the failure message, so a wrong shortcut is named.
            ShortcutManagerCompat.getDynamicShortcuts(app).forEach {
                val target = app.packageManager.resolveActivity(it.intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
                assertEquals(it.intent.dataString, AppIcons.NEW_YEAR.componentNameString, target?.name)
            }
        }
    }

    @Test
    fun `the usual icon on a fresh install changes nothing`() {
        // The toggle value is spelled "usuall", and the toast checked at the end uses the same
        // spelling.
        server.setFeatureToggle("app_icon_name", "string", "usuall")
        // Only the environment is set, with no sign-in, as on a fresh install.
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            CatalogStart.waitUntil(compose) { FeatureToggleStore.getString(ToggleKeys.AppIconName) == "usuall" }
            // Robolectric enables the activity it launches; on a fresh install no component is explicitly enabled
            app.packageManager.setComponentEnabledSetting(ComponentName(app, AppIcons.ZENLERIA.componentNameString),
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
            // Back from the background, the activity takes the toggle again
            scenario.moveToState(Lifecycle.State.CREATED)
            // Going from CREATED back to RESUMED makes the activity read the toggle again, after
            // the component state was reset above.
            scenario.moveToState(Lifecycle.State.RESUMED)
            // Runs the work posted on the main looper, so that any icon change or toast has
            // happened before the assertions.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state(AppIcons.ZENLERIA))
            // A toast would mean the app thought the icon was changing.
            assertFalse(ShadowToast.showedToast("Значок приложения изменится на \"usuall\""))
        }
    }
}
