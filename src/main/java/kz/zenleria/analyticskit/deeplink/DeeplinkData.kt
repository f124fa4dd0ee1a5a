/*
 * Wraps a deeplink string, and `empty` marks the state with no pending link.
 */
package kz.zenleria.analyticskit.deeplink

data class DeeplinkData(val value: String) {
    companion object {
        val empty = DeeplinkData("")
    }
}
