package kz.zenleria.analyticskit.engine

import android.app.Application
import android.content.Context
import android.util.Log
import java.math.BigDecimal
import java.util.Currency
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import unnamed.AppEventsActivator
import unnamed.AutoLoggingSettings
import unnamed.BundleBuilder
import unnamed.ExceptionGuard
import unnamed.FacebookEventLogger
import unnamed.FacebookLogger
import unnamed.FacebookSdkContext

/**
 * Logs events and purchases through the Facebook app events logger; user properties are not
 * supported.
 */
internal class FacebookEngine(application: Application, key: String) :
    AnalyticsEngine {

    override val engineType: Engine = Engine.FACEBOOK

    init {
        val applicationContext: Context = application.applicationContext
        // Locks on the SDK context class so concurrent engine setups don't initialise it twice at
        // once.
        synchronized(FacebookSdkContext::class.java) {
            FacebookSdkContext.initialize(applicationContext)
        }
        // The app is activated with the given key before any logging happens.
        AppEventsActivator.activateApp(application, key)
    }

    private val engine = FacebookLogger(application.applicationContext)

    override fun logEvent(event: AnalyticsEvent) {
        engine.eventLogger.logEvent(event.params, event.name)
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        // Goes through the string form so a Double such as 0.1 becomes exactly 0.1, not its binary
        // expansion.
        val amount = BigDecimal(params.amount.toString())
        // Throws IllegalArgumentException if currencyCode is not an ISO 4217 code; this happens
        // before the guarded block.
        val currency = Currency.getInstance(params.currencyCode)
        val parameters = BundleBuilder.build("transaction_id" to params.transactionId)
        val eventLogger = engine.eventLogger
        // Once the logger has been marked as crashing, purchases are skipped without any error.
        if (!ExceptionGuard.isObjectCrashing(eventLogger)) {
            try {
                if (AutoLoggingSettings.isImplicitPurchaseLoggingEnabled()) {
                    Log.w(
                        FacebookEventLogger.TAG,
                        "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events"
                    )
                }
                eventLogger.logPurchase(amount, currency, parameters, false)
            } catch (e: Throwable) {
                // Any throwable, Errors included, is passed to the guard rather than to the
                // caller.
                ExceptionGuard.handleThrowable(eventLogger, e)
            }
        }
    }

    override fun setProperty(property: AnalyticsProperty) {}
}
