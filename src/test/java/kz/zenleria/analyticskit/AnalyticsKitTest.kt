/*
 * Checks AnalyticsKit's routing. Engines are registered through the builder and then reached
 * through static calls, so build() leaves them in shared state that logEvent and logPurchase read.
 * logEvent reaches only engines whose engineType is in the given list. logPurchase reaches every
 * engine.
 */
package kz.zenleria.analyticskit

import android.os.Bundle
import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams
import org.junit.Assert.assertEquals
import org.junit.Test

/** AnalyticsKit sends events only to the engine types asked for, and purchases to every engine. */
class AnalyticsKitTest {
    /**
     * Stores each event name and purchase transaction id, so the test can see which engine
     * received which call.
     */
    private class RecordingEngine(override val engineType: Engine) : AnalyticsEngine {
        val events = mutableListOf<String>()
        val purchases = mutableListOf<String>()
        override fun logEvent(event: AnalyticsEvent) { events += event.name }
        override fun logPurchase(params: AnalyticsPurchaseParams) { purchases += params.transactionId }
    }

    private fun event(name: String) = object : AnalyticsEvent {
        override val name = name
        override val params: Bundle? = null
    }

    @Test
    fun eventsGoToRequiredEngineTypesAndPurchasesToAll() {
        val firebase = RecordingEngine(Engine.FIREBASE)
        // A second engine of the same type must also receive the event, so engines are matched by
        // type and more than one may share a type.
        val firebase2 = RecordingEngine(Engine.FIREBASE)
        val amplitude = RecordingEngine(Engine.AMPLITUDE)
        AnalyticsKit.Builder().addEngine(firebase).addEngine(firebase2).addEngine(amplitude).build()

        // YANDEX is asked for with no engine of that type registered, and it is skipped. AMPLITUDE
        // is not in the list, so it must get nothing.
        AnalyticsKit.logEvent(event("open"), listOf(Engine.FIREBASE, Engine.YANDEX))
        AnalyticsKit.logPurchase(AnalyticsPurchaseParams(10.0, "t1", "KZT"))

        assertEquals(listOf("open"), firebase.events)
        assertEquals(listOf("open"), firebase2.events)
        assertEquals(emptyList<String>(), amplitude.events)
        // The purchase still reaches AMPLITUDE, even though that engine was left out of the event.
        assertEquals(listOf("t1"), amplitude.purchases)
    }
}
