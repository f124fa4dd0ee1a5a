/*
 * Classifies a link as belonging to the app or pointing elsewhere.
 */
package kz.zenleria.analyticskit.deeplink.engine

sealed class DeeplinkType {
    object Internal : DeeplinkType()
    object External : DeeplinkType()
}
