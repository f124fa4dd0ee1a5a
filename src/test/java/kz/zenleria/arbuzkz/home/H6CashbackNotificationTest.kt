/*
 * Runs the whole app under Robolectric against a local shop server to check the start-up cashback
 * sheet from start to finish. The user is signed in and the server is told to offer the
 * notification before the activity launches, so the first home load already sees it. The test
 * waits for the sheet's text while the main looper is advanced, then taps the claim button. It
 * then drains the shadow application's queue of started activities until a VIEW intent appears,
 * whose data string must equal the expected link.
 */
package kz.zenleria.arbuzkz.home

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kz.zenleria.arbuzkz.home.HomeStart.await
import kz.zenleria.arbuzkz.home.HomeStart.waitText
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.arbuzkz.order.OrderStart
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * H6 Freedom cashback notification: at app start a signed-in user gets the shop's cashback sheet
 * (GET v1/user/freedom-cashback-main-banner); claiming it opens the Freedom SuperApp link.
 */
@RunWith(RobolectricTestRunner::class)
class H6CashbackNotificationTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Each test instance starts its own server, and tearDown closes it after every test.
     */
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `the cashback sheet shows at start and opens the SuperApp`() {
        OrderStart.signedIn(server)
        server.offerCashbackNotification()
        // Touch mode is set before the launch, so the activity's window starts in touch mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        ActivityScenario.launch(TabBarActivity::class.java).use {
            // waitText is used instead of a plain waitUntil because it idles the main looper for
            // 100 ms on each poll, which lets the delayed sheet's timer fire.
            compose.waitText("Pay with a Freedom card") // 2 s after start, after the startup-banner check
            compose.onNodeWithText("Claim cashback", useUnmergedTree = true).performClick()
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            var opened: Intent? = null
            compose.await {
                // nextStartedActivity removes and returns the next queued intent, or null when
                // none remain, so generateSequence stops at the first null; intents that are not
                // VIEW are consumed and dropped.
                opened = generateSequence { app.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                opened != null
            }
            // await returns only after opened is non-null, which is why the !! holds here.
            assertEquals("https://freedom.stub/superapp/cashback", opened!!.dataString)
        }
    }
}
