/*
 * Contract for an analytics event: a name plus an optional parameter bundle.
 */
package kz.zenleria.analyticskit.model

import android.os.Bundle

interface AnalyticsEvent {
    val name: String

    val params: Bundle?
}
