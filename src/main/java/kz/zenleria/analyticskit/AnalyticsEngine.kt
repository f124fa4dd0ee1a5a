/*
 * Contract for one analytics backend: it must report its type and log events, while purchases and
 * properties default to doing nothing unless overridden.
 */
package kz.zenleria.analyticskit

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams

interface AnalyticsEngine {
    val engineType: Engine

    fun logEvent(event: AnalyticsEvent)

    fun logPurchase(params: AnalyticsPurchaseParams) {}

    fun setProperty(property: AnalyticsProperty) {}
}
