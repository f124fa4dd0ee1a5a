/*
 * Navigates with the Koin Router to the in-app web view screen for a link on the local server. It
 * then polls until a WebView in the activity has loaded some URL and expects that URL to be the
 * link. The signed-out start comes before the launch. Navigation waits for the home tab text, so
 * the screen is up first.
 */
package kz.zenleria.arbuzkz.common

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.github.terrakok.cicerone.Router
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.profile.webViews
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CM1 In-app web view: the app's ZenleriaWebViewScreen opens an internal link inside the app. */
@RunWith(RobolectricTestRunner::class)
class CM1InAppWebViewTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `an internal link opens in the app's web view`() {
        ProfileStart.signedOut(server)
        val link = server.url + "v1/payment/stand-in/success"
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.waitText(compose, "Tab home")
            scenario.onActivity {
                // navigateTo runs inside onActivity, on the activity's main thread.
                GlobalContext.get().get<Router>().navigateTo(Screens.ZenleriaWebViewScreen(ZenleriaWebViewFragment.Args(link)))
            }
            // Written inside the onActivity callback and read by the polling loop.
            var url: String? = null
            ProfileStart.await(compose, 10_000) {
                // Robolectric's WebView shadow records the last URL passed to it;
                // firstNotNullOfOrNull takes the first WebView that has loaded anything.
                scenario.onActivity { a -> url = a.webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
                url != null
            }
            // Equality shows the link was loaded unchanged in a WebView of this activity.
            assertEquals(link, url)
        }
    }
}
