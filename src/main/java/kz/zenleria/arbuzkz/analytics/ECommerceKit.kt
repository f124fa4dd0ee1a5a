/*
 * Thin facade over AnalyticsKit for setting properties, logging events and logging purchases. Each
 * log call forwards to AnalyticsKit.logEvent with the chosen engines, or with every Engine entry
 * when no engines are passed. The string overload first wraps its name and bundle in an anonymous
 * AnalyticsEvent.
 */
package kz.zenleria.arbuzkz.analytics

import android.os.Bundle
import kz.zenleria.analyticskit.AnalyticsKit
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams

object ECommerceKit {
    /**
     * infix lets callers write ECommerceKit set property.
     */
    infix fun set(property: AnalyticsProperty) {
        AnalyticsKit.setProperty(property)
    }
    fun log(
        event: String,
        params: Bundle? = null,
        vararg engines: Engine = Engine.entries.toTypedArray()
    ) {
        val analyticsEvent = object : AnalyticsEvent {
            override val name: String get() = event
            override val params: Bundle? get() = params
        }
        AnalyticsKit.logEvent(analyticsEvent, engines.toList())
    }
    fun log(
        event: AnalyticsEvent,
        vararg engines: Engine = Engine.entries.toTypedArray()
    ) {
        AnalyticsKit.logEvent(event, engines.toList())
    }

    fun purchase(params: AnalyticsPurchaseParams) {
        AnalyticsKit.logPurchase(params)
    }

}
