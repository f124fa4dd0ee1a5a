package kz.zenleria.analyticskit.engine

import android.app.Application
import android.content.Context
import java.math.BigDecimal
import java.util.Currency
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import com.facebook.appevents.AppEventsLogger
import unnamed.BundleBuilder
import com.facebook.FacebookSdk

/**
 * Logs events and purchases through the Facebook app events logger; user properties are not
 * supported.
 */
internal class FacebookEngine(application: Application, appId: String) :
    AnalyticsEngine {

    override val engineType: Engine = Engine.FACEBOOK

    init {
        val applicationContext: Context = application.applicationContext
        // Locks on the SDK context class so concurrent engine setups don't initialise it twice at
        // once.
        synchronized(FacebookSdk::class.java) {
            FacebookSdk.sdkInitialize(applicationContext)
        }
        // The app is activated with the given appId before any logging happens.
        AppEventsLogger.activateApp(application, appId)
    }

    private val engine = AppEventsLogger.newLogger(application.applicationContext)

    override fun logEvent(event: AnalyticsEvent) {
        engine.logEvent(event.name, event.params)
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        // Goes through the string form so a Double such as 0.1 becomes exactly 0.1, not its binary
        // expansion.
        val amount = BigDecimal(params.amount.toString())
        // Throws IllegalArgumentException if currencyCode is not an ISO 4217 code; this happens
        // before the guarded block.
        val currency = Currency.getInstance(params.currencyCode)
        val parameters = BundleBuilder.build("transaction_id" to params.transactionId)
        // AppEventsLogger.logPurchase (the first commit had the SDK's inlined body of this call:
        // crash guard and implicit-purchase warning around the logger's own logPurchase).
        engine.logPurchase(amount, currency, parameters)
    }

    override fun setProperty(property: AnalyticsProperty) {}
}
