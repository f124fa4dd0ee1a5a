/*
 * Forwards the analytics kit's events, purchases and user properties to the AppMetrica SDK.
 * Constructing the engine activates the SDK with the API key and turns on activity auto-tracking,
 * so any instance exists only after that setup. Each log call then reports straight to the static
 * YandexMetrica API, and the engine itself keeps no state.
 */
package kz.zenleria.analyticskit.engine

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.analyticskit.utils.toMap
import unnamed.BundleBuilder

class YandexEngine internal constructor(application: Application, apiKey: String) : AnalyticsEngine {

    override val engineType: Engine get() = Engine.YANDEX

    /**
     * Runs on each construction; activation is given the application context, while auto-tracking
     * is given the Application itself.
     */
    init {
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Events without params are reported with a null map.
        YandexMetrica.reportEvent(event.name, event.params?.toMap())
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        // A purchase is reported as a plain event named purchase, with amount, currency code and
        // transaction id packed into a bundle under fixed keys and turned into a map.
        YandexMetrica.reportEvent(
            "purchase",
            BundleBuilder.buildBundle(
                "value" to params.amount,
                "currency" to params.currencyCode,
                "transaction_id" to params.transactionId,
            ).toMap()
        )
    }

    override fun setProperty(property: AnalyticsProperty) {
        // Each property becomes a custom string attribute on a fresh user profile that is reported
        // at once, so every call sends a single attribute.
        UserProfile.newBuilder()
            .apply(Attribute.customString(property.name).withValue(property.value))
            .build()
            .also(YandexMetrica::reportUserProfile)
    }
}
