/*
 * Checks startup banners published on a ShopServer. A web banner opens in a WebView whose last
 * loaded URL is the banner's, with the stored token sent as a Bearer header. It must not open
 * again on a second launch, because the server serves it only once. A stories banner goes to the
 * Storyly view on Home. The test fires storylyStoryShown on that view until the server answers 404
 * for the banner, which shows the app marked it viewed. await and scrollHomeUntil drive the waits
 * and move the main clock on.
 */
package kz.zenleria.arbuzkz.banner

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.core.storage.TokenStorage
import com.fentavio.storyly.StorylyView
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.scrollHomeUntil
import kz.zenleria.arbuzkz.home.HomeStart.views
import kz.zenleria.arbuzkz.main.AppStart
import okhttp3.OkHttpClient
import okhttp3.Request
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * B1 Startup banner: when the shop has a startup banner (GET v1/shop/startup-banner), the app
 * opens it full screen at start, its web page loaded with the user's token, once; a stories banner opens
 * in the Storyly block and is marked viewed (DELETE v1/shop/startup-banner/{id}) once shown.
 */
@RunWith(RobolectricTestRunner::class)
class B1StartupBannerTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `the shop's startup banner opens full screen at the first start only`() {
        // A plain web URL makes this a web banner, not a stories one.
        server.publishStartupBanner("801", "https://zenleria.stub/banners/801")
        AppStart.pointAtShop(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            var banner: android.webkit.WebView? = null
            // The banner is asked for 2 s after start (await moves the main clock on).
            compose.await {
                // Searches the activity's views for a WebView that last loaded the banner URL.
                scenario.onActivity { a -> banner = a.webViews().firstOrNull { shadowOf(it).lastLoadedUrl == "https://zenleria.stub/banners/801" } }
                banner != null
            }
            val token = GlobalContext.get().get<TokenStorage>().token
            // The banner page must be loaded with the stored token as a Bearer Authorization
            // header.
            assertEquals("Bearer $token", shadowOf(banner!!).lastAdditionalHttpHeaders["Authorization"])
        }
        // The app marks only a stories banner viewed: the shop serves a web one once, so the next start opens none.
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            runCatching {
                compose.await(5_000) {
                    var again = false
                    scenario.onActivity { a -> again = a.webViews().any { shadowOf(it).lastLoadedUrl == "https://zenleria.stub/banners/801" } }
                    again
                }
            }.onSuccess { error("the web startup banner opened again at the second start") }
        }
    }

    @Test fun `a stories startup banner is marked viewed once its story is shown`() {
        // This URL makes the banner a stories one that goes to the Storyly block.
        server.publishStartupBanner("802", "https://zenleria.stub/storyly?g=802")
        AppStart.pointAtShop(server)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            var stories: StorylyView? = null
            // Home is scrolled until a StorylyView is part of the screen.
            compose.scrollHomeUntil {
                scenario.onActivity { a -> stories = a.views().filterIsInstance<StorylyView>().firstOrNull() }
                stories != null
            }
            // The banner comes 2 s after start and goes to the Storyly block; showing its story marks it viewed.
            compose.await {
                // Each round reports the story as shown on every Storyly view, until the server no
                // longer has the banner. Reporting it before the banner arrives does not end the
                // wait.
                scenario.onActivity { a -> a.views().filterIsInstance<StorylyView>().forEach { it.storylyListener?.storylyStoryShown(it) } }
                startupBannerOnShop() == 404
            }
        }
    }

    /** What the shop answers the app's session for GET v1/shop/startup-banner. */
    private fun startupBannerOnShop(): Int = OkHttpClient().newCall(Request.Builder().url(server.url + "v1/shop/startup-banner")
        .header("Authorization", "Bearer ${GlobalContext.get().get<TokenStorage>().token}").build()).execute().use { it.code }
}
