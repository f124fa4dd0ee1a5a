/*
 * Wires the Exponea SDK to the analytics interface. The constructor configures and starts the SDK,
 * and events, payments and default properties then go through its static API. Properties build up
 * in a map that replaces Exponea's default properties on each change.
 */
package kz.zenleria.analyticskit.engine

import android.app.Application
import com.exponea.sdk.Exponea
import com.exponea.sdk.models.ExponeaConfiguration
import com.exponea.sdk.models.PropertiesList
import com.exponea.sdk.models.PurchasedItem
import com.exponea.sdk.util.Logger
import java.util.concurrent.ConcurrentHashMap
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.analyticskit.utils.toMap

internal class BloomReachEngine(
    application: Application,
    exponeaConfiguration: ExponeaConfiguration
) : AnalyticsEngine {

    init {
        // The caller's configuration is copied, so turning on automatic push notifications leaves
        // the passed object unchanged.
        val configuration = exponeaConfiguration.copy().apply {
            automaticPushNotification = true
        }
        Exponea.loggerLevel = Logger.Level.VERBOSE
        Exponea.checkPushSetup = false
        Exponea.init(application, configuration)
    }

    override val engineType: Engine = Engine.BLOOMREACH

    private val defaultProperties = ConcurrentHashMap<String, String>()

    override fun logEvent(event: AnalyticsEvent) {
        Exponea.trackEvent(
            PropertiesList(HashMap(event.params?.toMap() ?: emptyMap())),
            eventType = event.name
        )
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        Exponea.trackPaymentEvent(
            purchasedItem = PurchasedItem(params.amount, params.currencyCode, "", "", "", "")
        )
    }

    override fun setProperty(property: AnalyticsProperty) {
        defaultProperties[property.name] = property.value
        // A fresh HashMap snapshot is assigned each time, so Exponea sees later writes only when
        // the next setProperty runs.
        Exponea.defaultProperties = HashMap<String, Any>(defaultProperties)
    }
}
