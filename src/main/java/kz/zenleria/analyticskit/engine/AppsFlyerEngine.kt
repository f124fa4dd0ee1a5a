/*
 * Sends events, purchases and the customer user id to the AppsFlyer singleton, which the
 * constructor initializes and starts before any call can arrive. Event params are converted from a
 * Bundle into a map. Purchases go out as an af_purchase event, and only the user_id property is
 * forwarded.
 */
package kz.zenleria.analyticskit.engine

import android.app.Application
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.analyticskit.utils.toMap

internal class AppsFlyerEngine(
    private val application: Application,
    appsFlyerKey: String
) : AnalyticsEngine {

    private val appsFlyer = AppsFlyerLib.getInstance()

    override val engineType: Engine = Engine.APPSFLYER

    init {
        // Every attribution and conversion callback is a no-op, so their results are discarded.
        appsFlyer.init(appsFlyerKey, object : AppsFlyerConversionListener {
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) = Unit
            override fun onConversionDataFail(error: String?) = Unit
            override fun onAttributionFailure(error: String?) = Unit
        }, application)
        appsFlyer.start(application)
    }

    override fun logEvent(event: AnalyticsEvent) {
        // Null params pass a null value map.
        appsFlyer.logEvent(application, event.name, event.params?.getParamsMap())
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        appsFlyer.logEvent(
            application,
            "af_purchase",
            mapOf(
                USER_ID to params.userId,
                ORDER_NUMBER to params.orderNumber,
                "af_revenue" to params.amount,
                "af_receipt_id" to params.transactionId,
                "af_currency" to params.currencyCode
            )
        )
    }

    override fun setProperty(property: AnalyticsProperty) {
        // Other property names are dropped.
        if (property.name == USER_ID) {
            appsFlyer.setCustomerUserId(property.value)
        }
    }

    private fun Bundle.getParamsMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        val map = this.toMap()
        for ((key, value) in map) {
            // A nested Bundle value is replaced by its toMap result, and every other value is
            // copied as is.
            when (value) {
                is Bundle -> result[key] = value.toMap()
                else -> result[key] = value
            }
        }
        return result
    }

    companion object {
        private const val USER_ID = "user_id"
        private const val ORDER_NUMBER = "order_number"
    }
}
