/*
 * Launches TabBarActivity against a local ShopServer, waits for the home tab and prints every text
 * the Compose tree holds. Apart from the tab appearing, it asserts nothing. A fixed five-second
 * loop after the tab shows gives the first requests time to return before the dump.
 */
package kz.zenleria.arbuzkz.main

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): launches TabBarActivity against the shop stand-in under
 * Robolectric and prints what the screen shows, the texts of the Compose semantics tree.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer().start()

    @After
    fun tearDown() {
        server.close()
    }

    @Test
    fun startApp() {
        AppStart.pointAtShop(server)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // Fails after 10 000 ms if the home tab label never appears.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Tab home").fetchSemanticsNodes().isNotEmpty() }
            // Time for the home screen's first requests to the stand-in.
            val deadline = System.currentTimeMillis() + 5_000
            // Wall-clock loop that idles Compose and sleeps 200 ms per pass, about 25 passes in
            // five seconds, whether or not anything is pending.
            while (System.currentTimeMillis() < deadline) {
                compose.waitForIdle()
                Thread.sleep(200)
            }
            compose.waitForIdle()
            println("==== TabBarActivity shows (shop stand-in at ${server.url}) ====")
            // Prints each text gathered by screenTexts on its own line.
            AppStart.screenTexts(compose).forEach { println(it) }
            println("==== end ====")
        }
    }
}
