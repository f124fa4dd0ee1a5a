/*
 * Singleton holding the preference key named session_id.
 */
package unnamed

object SessionKeys {
    val sessionIdKey = PreferenceKey("session_id")
}
