package kz.zenleria.arbuzkz.main

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.YandexMetrica
import io.sentry.Sentry
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.featureToggle.ToggleKeys
import kz.zenleria.arbuzkz.core.storage.token
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.VideoPlayerCacheManager
import kz.zenleria.arbuzkz.user.data.User
import kz.zenleria.arbuzkz.user.domain.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.LocaleManager

/**
 * CR1 Process start: every androidx.startup initializer of the manifest has done its work when the
 * application is up: Koin with the app's modules, the local data (user repository, token
 * storage), the saved language, the feature-toggle store, Firebase with Crashlytics, Sentry, the
 * video cache, WorkManager, the analytics kit with its engines, and Bloomreach's push-token request.
 */
@RunWith(RobolectricTestRunner::class)
class CR1ProcessStartTest {

    @Test
    fun `the start-up initializers have run`() {
        val koin = GlobalContext.get()
        // LocalDataInitializer took the user repository and the token storage once Koin was up.
        assertSame(koin.get<UserRepository>(), User)
        assertNotNull(token)
        // ZenleriaLocaleInitializer read the saved language before anything was shown.
        assertNotNull(LocaleManager.dataStore)
        // FeatureToggleInitializer made the store's preferences.
        assertNotNull(FeatureToggleStore.getAll())
        // FirebaseInitializer switched Crashlytics' collection on; SentryInitializer started Sentry.
        assertTrue(FirebaseCrashlytics.getInstance().isCollectionEnabled)
        assertTrue(Sentry.isEnabled())
        // VideoCacheInitializer made the cache that product and banner videos play through.
        assertNotNull(VideoPlayerCacheManager.cache)
        // WorkManager's own initializer ran first, as AnalyticsInitializer asks.
        assertNotNull(WorkManager.getInstance(ApplicationProvider.getApplicationContext()))
        // AnalyticsInitializer built the kit from the provider's engines: an event reaches AppMetrica
        // and Firebase Analytics (the real Amplitude, AppsFlyer and Facebook SDKs take it too).
        val firebase = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        YandexMetrica.reportedEvents.clear()
        firebase.loggedEvents.clear()
        ECommerceKit.log("cr1_start")
        assertEquals(listOf("cr1_start"), YandexMetrica.reportedEvents.map { it.first })
        assertEquals(listOf("cr1_start"), firebase.loggedEvents.map { it.first })
        // BloomReachInitializer could ask FCM for the token that it hands to Exponea (the token itself
        // never comes here: there are no Play services).
        assertNotNull(FirebaseMessaging.getInstance())
    }

    @Test
    fun `a feature-toggle listener reads the value just stored`() {
        var seen = -1
        FeatureToggleStore.addUpdateListener(ToggleKeys.PollingIntervalFreedomSuperAppOrder) {
            seen = FeatureToggleStore.getInt(ToggleKeys.PollingIntervalFreedomSuperAppOrder)
        }
        FeatureToggleStore.updateFeatureToggle(ToggleKeys.PollingIntervalFreedomSuperAppOrder, 7)
        assertEquals(7, seen)
    }
}
