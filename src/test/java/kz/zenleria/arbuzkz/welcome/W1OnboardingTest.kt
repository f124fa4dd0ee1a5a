/*
 * Drives the first run of TabBarActivity with the Compose test APIs under Robolectric, against a
 * ShopServer started for each test. firstRun must come before the launch: it points EnvironmentKit
 * at the server and wipes the onboarding and user stores, so the app starts as on a fresh install.
 * The waits move Robolectric's main looper on each poll.
 */
package kz.zenleria.arbuzkz.welcome

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import kz.zenleria.arbuzkz.core.network.EnvironmentKit
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.user.domain.UserRepository
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** W1 First-run onboarding: the intro offers Log in and Skip, Log in opens the auth flow (the auth flow itself: A1). */
@RunWith(RobolectricTestRunner::class)
class W1OnboardingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() = server.close()

    /** Robolectric's main-thread clock only moves when told: let delayed main-thread work run. */
    private fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * waitUntil polls until the condition holds and fails after 10 seconds. Each poll first moves
     * the main looper on by 50 ms, so posted and delayed work can run.
     */
    private fun waitForTag(tag: String) = compose.waitUntil(10_000) { tick();
        // The unmerged tree is searched so that a tag on a child inside a merged node is still
        // found.
        compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun firstRun(koin: org.koin.core.Koin) {
        koin.get<EnvironmentKit>().changeEnvironment(server.url, "zenleria-android", "test")
        // The onboarding and user stores are one per process: clear what an earlier test left.
        @Suppress("UNCHECKED_CAST")
        val store = OnBoardingManager::class.java.getDeclaredField("dataStore")
            .apply { isAccessible = true }.get(koin.get<OnBoardingManager>()) as DataStore<Preferences>
        // runBlocking makes both clears finish before the activity starts reading the stores.
        runBlocking {
            store.edit { it.clear() }
            koin.get<UserRepository>().clearUserData()
        }
        // No initial focus, as on a touch screen (a focused card in a scrolling list trips Compose under Robolectric).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
    }

    @Test
    fun `first run shows the intro with log in and skip, log in opens the auth flow`() {
        firstRun(GlobalContext.get())
        ActivityScenario.launch(TabBarActivity::class.java).use {
            compose.waitUntil(10_000) { tick();
                compose.onAllNodesWithText("Auth login to profile", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
            // assertExists only checks that the node is in the tree, not that it is on screen.
            compose.onNodeWithText("Skip", useUnmergedTree = true).assertExists()
            compose.onNodeWithText("Auth login to profile", useUnmergedTree = true).performClick()

            // The tag field_phone appearing is what shows that the click opened the auth flow.
            waitForTag("field_phone")
            compose.onNodeWithText("Auth enter number", useUnmergedTree = true).assertExists()
        }
    }
}
