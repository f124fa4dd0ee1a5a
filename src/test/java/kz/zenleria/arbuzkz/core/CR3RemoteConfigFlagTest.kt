/*
 * Sets the RemoteConfig provider to the Firebase-backed one and gives LanguageSwitcherEnabled a
 * default of true. It then starts the app signed out and expects the profile menu to offer the
 * language item. The order matters: provider and default are set before the activity launches, so
 * the profile screen reads the flag through them.
 */
package kz.zenleria.arbuzkz.core

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kz.zenleria.arbuzkz.core.config.FirebaseRemoteConfigProvider
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CR3 Remote config flags: a screen reads its flag through RemoteConfig from Firebase Remote
 * Config; with LanguageSwitcherEnabled on, the signed-out profile menu offers the language item.
 */
@RunWith(RobolectricTestRunner::class)
class CR3RemoteConfigFlagTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `the language switcher flag shows the language item in the profile menu`() {
        // The app's own provider over Firebase (an earlier test in this JVM may have put another).
        RemoteConfig.provider = FirebaseRemoteConfigProvider()
        // The flag is given only as a default and nothing is fetched, so this map supplies its
        // value; the returned Task is not awaited.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfig.Key.LanguageSwitcherEnabled.value to true))
        ProfileStart.signedOut(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            ProfileStart.openProfileTab(compose)
            // Waiting for the signed-out login prompt first shows the profile tab is open before
            // the language item is looked for.
            ProfileStart.waitText(compose, "Auth login to profile")
            ProfileStart.waitText(compose, "Profile header language")
        }
    }
}
