/*
 * Process-wide registry that sends analytics calls to the engines registered through its Builder.
 * The Builder gathers engines in order, and build() installs them both as a flat list and grouped
 * by engine type. Events go only to the requested engine types, while purchases and properties go
 * to every engine. Nothing is logged until build() has run.
 */
package kz.zenleria.analyticskit

import kz.zenleria.analyticskit.model.AnalyticsEvent
import kz.zenleria.analyticskit.model.AnalyticsProperty
import kz.zenleria.analyticskit.model.AnalyticsPurchaseParams

object AnalyticsKit {

    private var engines: List<AnalyticsEngine> = emptyList()

    private var enginesByType: Map<Engine, List<AnalyticsEngine>> = emptyMap()

    /**
     * Each listed type is looked up separately, so a type listed twice logs the event twice to its
     * engines, and a type with no registered engine is skipped.
     */
    fun logEvent(event: AnalyticsEvent, requiredEngines: List<Engine>) {
        for (engineType in requiredEngines) {
            enginesByType[engineType]?.forEach { engine ->
                engine.logEvent(event)
            }
        }
    }

    fun logPurchase(params: AnalyticsPurchaseParams) {
        for (engine in engines) {
            engine.logPurchase(params)
        }
    }

    fun setProperty(property: AnalyticsProperty) {
        for (engine in engines) {
            engine.setProperty(property)
        }
    }

    class Builder {
        private val engines: MutableList<AnalyticsEngine> = mutableListOf()

        fun addEngine(engine: AnalyticsEngine): Builder {
            engines.add(engine)
            return this
        }

        /**
         * Each call replaces the previous configuration. groupBy keeps insertion order, so engines
         * of one type receive events in the order they were added.
         */
        fun build() {
            AnalyticsKit.engines = engines

            enginesByType = engines.groupBy(AnalyticsEngine::engineType)
        }
    }
}
