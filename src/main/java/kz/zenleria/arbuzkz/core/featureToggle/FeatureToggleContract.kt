/*
 * Typed read and write access to toggles keyed by ToggleKeys. getObject and getArray return
 * Result, so a JSON parse failure reaches the caller as a failure rather than an exception.
 */
package kz.zenleria.arbuzkz.core.featureToggle

interface FeatureToggleContract {
    fun getAll(): Map<String, Any?>
    fun getString(key: ToggleKeys): String
    fun getBoolean(key: ToggleKeys): Boolean
    fun getInt(key: ToggleKeys): Int
    fun getIntOrDefault(key: ToggleKeys, defaultValue: Int): Int
    fun <T> getObject(key: ToggleKeys, type: Class<T>): Result<T?>
    fun <T> getArray(key: ToggleKeys, type: Class<T>): Result<List<T>>
    /**
     * In FeatureToggleStore only updateFeatureToggle fires these listeners, not updateAllDate.
     */
    fun addUpdateListener(key: ToggleKeys, onUpdate: () -> Unit)
    fun updateAllDate(data: List<FeatureToggle>)
    fun updateFeatureToggle(key: ToggleKeys, value: Any)
}
