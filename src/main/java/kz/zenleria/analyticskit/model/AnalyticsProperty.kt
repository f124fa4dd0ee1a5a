/*
 * Contract for a user property sent to analytics as a name and string value pair.
 */
package kz.zenleria.analyticskit.model

interface AnalyticsProperty {
    val name: String

    val value: String
}
