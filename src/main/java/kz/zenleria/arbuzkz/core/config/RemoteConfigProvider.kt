/*
 * Lists the typed reads and the per-key update subscription that RemoteConfig forwards to, using
 * already-normalized key strings.
 */
package kz.zenleria.arbuzkz.core.config

interface RemoteConfigProvider {

    fun getBoolean(key: String): Boolean

    fun getInt(key: String): Int

    fun getDouble(key: String): Double

    fun getString(key: String): String

    fun <T> getObject(key: String, type: Class<T>): T

    /**
     * Unlike getObject, the result here is declared nullable.
     */
    fun <T> getArray(key: String, type: Class<T>): List<T>?

    fun addUpdateListener(key: String, onUpdate: () -> Unit)
}
