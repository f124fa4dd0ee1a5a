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
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.LocaleManager
import java.io.IOException
import java.net.ServerSocket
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
    private val remote = RemoteConfig.provider
    @After fun tearDown() { server.close(); RemoteConfig.provider = remote }

    /** Signed in with the language switcher on, the language screen opened from the profile. */
    private fun openLanguageScreen(): ActivityScenario<TabBarActivity> {
        RemoteConfig.provider = object : RemoteConfigProvider by remote {
            override fun getBoolean(key: String) = key == RemoteConfig.Key.LanguageSwitcherEnabled.value || remote.getBoolean(key)
        }
        ProfileStart.signedIn(server)
        val scenario = ActivityScenario.launch(TabBarActivity::class.java)
        ProfileStart.openProfileTab(compose)
        ProfileStart.waitText(compose, ProfileStart.PHONE)
        compose.onNodeWithTag("list_components").performScrollToNode(hasText("Profile header language"))
        compose.onNodeWithText("Profile header language").performClick()
        ProfileStart.waitText(compose, "English")
        return scenario
    }

    @Test fun `picking Kazakh sends it to the shop and switches the app locale`() {
        openLanguageScreen().use { scenario ->
            compose.onNodeWithText("Русский").assertExists()
            compose.onNodeWithText("Қазақша").performClick()
            ProfileStart.await(compose, 10_000) { compose.onAllNodesWithText("English").fetchSemanticsNodes().isEmpty() }
            ProfileStart.await(compose) { server.userLocale(ProfileStart.PHONE) == "kk" }
            // The activity is made again in the language and draws the profile anew.
            ProfileStart.await(compose) {
                var language = ""
                scenario.onActivity { language = it.resources.configuration.locales[0].language }
                language == "kk"
            }
            ProfileStart.await(compose) {
                runCatching { compose.onNodeWithTag("list_components").performScrollToNode(hasText("Profile header language")) }.isSuccess
            }
        }
        assertEquals("kk", LocaleManager.stateFlow.value.locale)
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("kk", app.resources.configuration.locales[0].language)
        assertEquals("kk", Locale.getDefault().language)
    }

    @Test fun `a language picked on a slow network still reaches the shop`() {
        openLanguageScreen().use {
            // The app's client runs one call at a time, and that one waits on a host that never answers.
            val http = GlobalContext.get().get<OkHttpClient>()
            ServerSocket(0).use { silent ->
                http.dispatcher.maxRequests = 1
                http.newCall(Request.Builder().url("http://127.0.0.1:${silent.localPort}/").build()).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = Unit
                    override fun onResponse(call: Call, response: Response) = response.close()
                })
                compose.onNodeWithText("Қазақша").performClick()
                repeat(20) { compose.waitForIdle(); Thread.sleep(50) }
            }
            http.dispatcher.maxRequests = 64
            ProfileStart.await(compose) { server.userLocale(ProfileStart.PHONE) == "kk" }
        }
    }
}
