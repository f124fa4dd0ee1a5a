/*
 * Forwards events, purchases and user properties to an Amplitude client that is built lazily on
 * first use. logEvent copies the event name and params into a BaseEvent. logPurchase fills a
 * Revenue from the purchase params, then turns its price and properties into a RevenueEvent.
 * setProperty sends user_id to setUserId; any other name goes into a cached map, and that whole
 * map is resent through Identify on each call.
 */
package kz.zenleria.analyticskit.engine

import android.app.Application
import java.util.concurrent.ConcurrentHashMap
import kz.zenleria.analyticskit.AnalyticsEngine
import kz.zenleria.analyticskit.Engine
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import kz.zenleria.analyticskit.utils.toMap
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.RevenueEvent
import unnamed.ClientShutdownHook
import com.amplitude.core.events.Identify
import com.amplitude.core.events.Revenue

internal class AmplitudeEngine(application: Application, amplitudeKey: String) : AnalyticsEngine {

    override val engineType: Engine = Engine.AMPLITUDE

    /**
     * The client is created on the first call that touches it, so the Amplitude SDK starts only
     * when an event, purchase or property is sent. lazy registers the shutdown hook together with
     * that single client.
     */
    private val client: Amplitude by lazy {
        val configuration = Configuration(amplitudeKey, application)
        val client = Amplitude(configuration)
        Runtime.getRuntime().addShutdownHook(ClientShutdownHook(client, 0))
        client
    }

    /**
     * Keeps every non-user_id property set so far. A ConcurrentHashMap lets setProperty iterate it
     * while other threads write.
     */
    private val userProperties = ConcurrentHashMap<String, String>()

    override fun logEvent(event: AnalyticsEvent) {
        val amplitudeEvent = BaseEvent()
        amplitudeEvent.eventType = event.name
        // Null params leave eventProperties null rather than an empty map.
        amplitudeEvent.eventProperties = event.params?.toMap()?.toMutableMap()
        client.track(amplitudeEvent)
    }

    override fun logPurchase(params: AnalyticsPurchaseParams) {
        val revenue = Revenue().apply {
            price = params.amount
            properties = mutableMapOf(
                TRANSACTION_ID to params.transactionId,
                CURRENCY_CODE to params.currencyCode,
                ORDER_NUMBER to params.orderNumber,
            )
        }
        val client = client
        // price is assigned from params.amount just above, so this branch runs only if that amount
        // is null.
        if (revenue.price == null) {
            client.logger.warn("Invalid revenue object, missing required fields")
        } else {
            val revenueEvent: BaseEvent = RevenueEvent()
            val properties: MutableMap<String, Any?> = revenue.properties ?: LinkedHashMap()
            // $quantity is always 1, so $price carries the whole amount. For example, amount 9.99
            // sends $price 9.99 with $quantity 1.
            properties["\$quantity"] = 1
            revenue.price?.let { properties["\$price"] = it }
            revenueEvent.eventProperties = properties
            client.track(revenueEvent)
        }
    }

    override fun setProperty(property: AnalyticsProperty) {
        // user_id becomes Amplitude's user id and is never stored in userProperties.
        if (property.name == USER_ID) {
            val client = client
            client.setUserId(property.value)
        } else {
            userProperties[property.name] = property.value
            val identify = Identify()
            // Every stored property goes into one "$set" operation
            for ((key, value) in userProperties) {
                // Identify.set warns and skips an empty name, a $clearAll already present or a
                // name used earlier in this builder.
                identify.set(key, value)
            }
            client.identify(identify)
        }
    }

    companion object {
        private const val TRANSACTION_ID = "transaction_id"
        private const val CURRENCY_CODE = "currency_code"
        private const val ORDER_NUMBER = "order_number"
        private const val USER_ID = "user_id"
    }
}
