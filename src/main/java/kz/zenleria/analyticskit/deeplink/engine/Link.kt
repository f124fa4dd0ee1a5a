/*
 * Holds a configured link string, and only this module can create one.
 */
package kz.zenleria.analyticskit.deeplink.engine

@JvmInline
value class Link internal constructor(val value : String) {}
