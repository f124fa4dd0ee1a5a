/*
 * Keeps a per-key boolean override in memory, and every key starts unset. Nothing is persisted, so
 * all overrides are lost when the process ends.
 */
package kz.zenleria.arbuzkz.core.config

object LocalDebugConfig {

    private val localStore = buildMap<RemoteConfig.Key, Boolean?> {
        RemoteConfig.Key.entries.forEach {
            set(it, null)
        }
    }.toMutableMap()

    fun setBoolean(key: RemoteConfig.Key, value: Boolean) {
        localStore[key] = value
    }

    fun getBoolean(key: RemoteConfig.Key, default: Boolean = false): Boolean {
        // Keys that are unset (null) return the default.
        return localStore.getOrDefault(key, default) ?: default
    }
}
