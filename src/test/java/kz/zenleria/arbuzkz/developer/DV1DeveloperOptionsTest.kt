/*
 * Opens the developer screen while signed out and checks that it shows the stored access token. It
 * then changes the base URL through a form with URL, consumer and secret fields. After applying,
 * the test waits for the confirming toast. It then reads EnvironmentKit from Koin to check the new
 * endpoint and consumer, and checks that the stored token was cleared. The token is read only
 * after the login prompt appears, and the test expects one to exist by then.
 */
package kz.zenleria.arbuzkz.developer

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.github.terrakok.cicerone.Router
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.profile.ProfileStart
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** DV1 Developer options: shows the auth token; URL + Consumer + Secret → custom environment saved, token dropped, toast. */
@RunWith(RobolectricTestRunner::class)
class DV1DeveloperOptionsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() { server.close() }

    @Test fun `new base URL is saved and the app is told to restart`() {
        ProfileStart.signedOut(server)
        ActivityScenario.launch(TabBarActivity::class.java).use { scenario ->
            ProfileStart.openProfileTab(compose)
            ProfileStart.waitText(compose, "Auth login to profile")
            // !! fails the test if no token has been stored yet.
            val current = token.token!!
            scenario.onActivity { GlobalContext.get().get<Router>().navigateTo(ProfileMenuScreens.DevelopersScreen) }
            ProfileStart.waitText(compose, "Access token")
            // The screen must show exactly the stored token text.
            compose.onNodeWithText(current).assertExists()
            compose.onNodeWithText("Base URL").performClick()
            ProfileStart.waitText(compose, "Применить")
            // The three text fields are used by their display order: URL, consumer, then secret.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput("http://127.0.0.1:9/api/")
            fields[1].performTextInput("dev-consumer")
            fields[2].performTextInput("dev-secret")
            compose.onNodeWithText("Применить").performSemanticsAction(SemanticsActions.OnClick)
            // Robolectric's ShadowToast records the most recent toast, and the test polls its
            // text.
            ProfileStart.await(compose, 5_000) { ShadowToast.getTextOfLatestToast() == "Base URL изменен" }
        }
        // Read from Koin after the activity has closed, so the saved environment outlives the
        // screen.
        val env = GlobalContext.get().get<EnvironmentKit>().currentEnvironment
        assertEquals("http://127.0.0.1:9/api/", env.endpoint)
        assertEquals("dev-consumer", env.consumer)
        // Changing the environment dropped the token shown earlier.
        assertNull(token.token)
    }
}
