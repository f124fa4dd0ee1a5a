/*
 * Maps events, purchases and user properties onto one FirebaseAnalytics instance, shared through
 * AnalyticsHolder across engine instances. The instance comes from the default FirebaseApp, so
 * that app must already be initialized when the engine is constructed.
 */
package kz.zenleria.analyticskit.engine

import com.google.firebase.analytics.FirebaseAnalytics
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import unnamed.AnalyticsHolder
import unnamed.BundleBuilder
import com.google.firebase.FirebaseApp

internal class FirebaseEngine : AnalyticsEngine {

    override val engineType: Engine = Engine.FIREBASE

    private val engine: FirebaseAnalytics

    init {
        // The shared FirebaseAnalytics instance is created once and reused
        if (AnalyticsHolder.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating the instance twice.
            synchronized(AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    val app = FirebaseApp.getInstance()
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        // This is non-null here because the block above assigned it if it was missing.
        engine = AnalyticsHolder.instance!!
    }

    override fun logEvent(event: AnalyticsEvent) {
        engine.logEvent(event.name, event.params)
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        // Sent as the standard purchase event, with value, currency and transaction_id as its
        // parameter keys.
        engine.logEvent(
            FirebaseAnalytics.Event.PURCHASE,
            BundleBuilder.build(
                "value" to params.amount,
                "currency" to params.currencyCode,
                "transaction_id" to params.transactionId
            )
        )
    }

    override fun setProperty(property: AnalyticsProperty) {
        // user_id is stored here as an ordinary user property, with no special case.
        engine.setUserProperty(property.name, property.value)
    }
}
