package kz.zenleria.arbuzkz.analytics

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import kz.zenleria.analyticskit.AnalyticsKit
import kz.zenleria.analyticskit.engine.FirebaseEngine
import kz.zenleria.analyticskit.engine.YandexEngine
import kz.zenleria.arbuzkz.main.AppStart
import kz.zenleria.arbuzkz.main.TabBarActivity
import kz.zenleria.stubs.shop.ShopServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AN1 E-commerce analytics: the promo-code popup opened by a promo link logs `promocode_popup`
 * with the code, its state and the source, and AnalyticsKit hands it to every engine. The kit is
 * built here with the engines that run under Robolectric (Firebase and AppMetrica, whose stand-ins
 * keep what they get), as AnalyticsInitializer would: it is not in the start chain (README), since
 * AppsFlyer's and Facebook's SDKs can't start here.
 */
@RunWith(RobolectricTestRunner::class)
class AN1PromoPopupAnalyticsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = ShopServer().start()
    @After fun tearDown() = server.close()

    @Test fun `the promo popup's event goes to every engine`() {
        AppStart.pointAtShop(server)
        val app = ApplicationProvider.getApplicationContext<Application>()
        AnalyticsKit.Builder().addEngine(FirebaseEngine()).addEngine(YandexEngine(app, "test")).build()
        val firebase = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        firebase.loggedEvents.clear()
        YandexMetrica.reportedEvents.clear()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("zenleria://apply/promo/NOSUCHCODE"))
            .setClass(ApplicationProvider.getApplicationContext(), TabBarActivity::class.java)
        ActivityScenario.launch<TabBarActivity>(intent).use {
            compose.waitUntil(10_000) { compose.waitForIdle(); firebase.loggedEvents.any { it.first == "promocode_popup" } }
        }
        val params = firebase.loggedEvents.single { it.first == "promocode_popup" }.second!!
        assertEquals("NOSUCHCODE", params.getString("promocode"))
        assertEquals(false, params.getBoolean("is_active", true))
        assertEquals(Source.Deeplink.value, params.getString("source"))
        val yandex = YandexMetrica.reportedEvents.single { it.first == "promocode_popup" }.second!!
        assertEquals("NOSUCHCODE", yandex["promocode"])
    }
}
