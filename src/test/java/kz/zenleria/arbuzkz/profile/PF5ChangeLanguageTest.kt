/*
 * Checks that choosing Kazakh on the profile language screen changes the language on both the
 * server and the device. The remote config provider is swapped for a delegating wrapper that turns
 * the language switcher on, and tearDown puts the saved provider back so later tests see the
 * normal flags. The test then waits, in order, for the picker to close, for the server's stored
 * locale, for the recreated activity's configuration and for the profile list to be usable again.
 * Finally it checks LocaleManager, the application configuration and the JVM default locale.
 */
package kz.zenleria.arbuzkz.profile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import android.content.Context
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.config.RemoteConfigProvider
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocaleManager
import java.util.Locale

/**
 * PF5 Change app language: with the language switcher on, profile → language → Қазақша → the shop
 * gets the language (PUT v1/user/language), the screen closes and the app runs in it: the
 * configuration's locale (the activity's, made again, and the application's) and the default locale.
 */
@RunWith(RobolectricTestRunner::class)
class PF5ChangeLanguageTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    /**
     * Captured when the test instance is built, before the test replaces it, so tearDown can
     * restore the provider the app had.
     */
    private val remote = RemoteConfig.provider
    @After fun tearDown() { server.close(); RemoteConfig.provider = remote }

    @Test fun `picking Kazakh sends it to the shop and switches the app locale`() {
        // Delegation with `by remote` keeps every other method's answer. Only getBoolean is
        // overridden: it returns true for the switcher key and the original provider's answer for
        // any other key.
        RemoteConfig.provider = object : RemoteConfigProvider by remote {
            override fun getBoolean(key: String) = key == RemoteConfig.Key.LanguageSwitcherEnabled.value || remote.getBoolean(key)
        }
        ProfileStart.signedIn(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, ProfileStart.PHONE)
            // The language entry may not be composed yet in the lazy list, so it is scrolled into
            // place before it is clicked.
            compose.onNodeWithTag("list_components").performScrollToNode(hasText("Profile header language"))
            compose.onNodeWithText("Profile header language").performClick()
            ProfileStart.waitText(compose, "English")
            compose.onNodeWithText("Русский").assertExists()
            compose.onNodeWithText("Қазақша").performClick()
            // The disappearance of "English" is taken as the sign that the language screen has
            // closed.
            ProfileStart.await(compose, 10_000) { compose.onAllNodesWithText("English").fetchSemanticsNodes().isEmpty() }
            ProfileStart.await(compose) { server.userLocale(ProfileStart.PHONE) == "kk" }
            // The activity is made again in the language and draws the profile anew.
            ProfileStart.await(compose) {
                var language = ""
                // onActivity hands over the current activity instance, so after recreation this
                // reads the new activity's configuration; the local var carries the value out of
                // the callback.
                scenario.onActivity { language = it.resources.configuration.locales[0].language }
                language == "kk"
            }
            ProfileStart.await(compose) {
                // Scrolling throws while the recreated screen has no list_components node, so
                // runCatching turns each attempt into a poll until the profile has been drawn
                // again.
                runCatching { compose.onNodeWithTag("list_components").performScrollToNode(hasText("Profile header language")) }.isSuccess
            }
        }
        // These checks run after the scenario is closed, so they look at process-wide state that
        // outlives the activity.
        assertEquals("kk", LocaleManager.stateFlow.value.locale)
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("kk", app.resources.configuration.locales[0].language)
        assertEquals("kk", Locale.getDefault().language)
    }
}
