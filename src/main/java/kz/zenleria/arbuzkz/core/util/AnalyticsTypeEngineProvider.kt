/*
 * Builds the analytics engine list from keys that Koin resolves by named qualifiers. Each key is a
 * lazy `by inject` delegate and is only resolved when the list below reads it. Koin must already
 * hold those definitions before getEngines is called.
 */
package kz.zenleria.arbuzkz.core.util

import android.app.Application

import com.exponea.sdk.models.ExponeaConfiguration

import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.engine.AmplitudeEngine
import kz.zenleria.analyticskit.engine.AppsFlyerEngine
import kz.zenleria.analyticskit.engine.FacebookEngine
import kz.zenleria.analyticskit.engine.FirebaseEngine
import kz.zenleria.analyticskit.engine.YandexEngine
import kz.zenleria.arbuzkz.di.BuildConfigKey

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

object AnalyticsTypeEngineProvider {

    fun getEngines(application: Application): List<AnalyticsEngine> {

        // Because the delegate is lazy, a missing definition for this qualifier fails only when
        // the key is read during list construction.
        val yandexKey by application.inject<String>(named(BuildConfigKey.YANDEX_METRICA_KEY))

        val facebookKey by application.inject<String>(named(BuildConfigKey.FACEBOOK_ANALYTICS_KEY))

        val amplitudeKey by application.inject<String>(named(BuildConfigKey.AMPLITUDE_KEY))

        val appsFlyerKey by application.inject<String>(named(BuildConfigKey.APPS_FLYER_KEY))

        val exponeaConfig by application.inject<ExponeaConfiguration>(named(BuildConfigKey.EXPONEA_CONFIGURATION))

        // Engines appear in this fixed order. FirebaseEngine is the only one built without an
        // application or key.
        return listOf(
            AmplitudeEngine(
                application = application,
                amplitudeKey = amplitudeKey,
            ),
            AppsFlyerEngine(
                application = application,
                appsFlyerKey = appsFlyerKey
            ),
            FacebookEngine(
                application = application,
                appId = facebookKey,
            ),
            FirebaseEngine(),
            YandexEngine(
                application = application,
                apiKey = yandexKey,
            ),
        )
    }
}
