/*
 * Derives each event's analytics name and parameter Bundle by reflection on the concrete subclass,
 * using its class name and property names converted to lowercase snake_case.
 */
package kz.zenleria.analyticskit.events

import android.os.Bundle
import kz.zenleria.analyticskit.model.AnalyticsEvent
import androidx.core.os.bundleOf
import unnamed.propertiesOf
import unnamed.toSnakeCase

sealed class TrackingEvent : AnalyticsEvent {
    override val name: String
        get() = this::class.java.simpleName.toSnakeCase().lowercase()

    override val params: Bundle?
        get() = this::class.propertiesOf()
            .takeIf {
                // When propertiesOf returns nothing, params is null rather than an empty Bundle.
                it.isNotEmpty()
            }?.map {
                it.name.toSnakeCase().lowercase() to it.get(this)
            }?.let { pairs ->
                Bundle().apply { putAll(bundleOf(*pairs.toTypedArray())) }
            }
}
