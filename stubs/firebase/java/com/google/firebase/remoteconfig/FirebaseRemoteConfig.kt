// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry
// doesn't serve: it holds the defaults the app sets and never fetches, so every value is a default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /**
     * Ignored here; Firebase applies these settings, such as the fetch interval, to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Nothing is fetched: the answer is always "nothing new activated". */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Nothing is fetched, so no update ever comes to the listener. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) = Unit

    fun getString(key: String): String = synchronized(defaults) { defaults[key] } ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val value = synchronized(defaults) { defaults[key] } ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            TRUE_REGEX.matches(value) -> true
            FALSE_REGEX.matches(value) -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    fun getDouble(key: String): Double =
        synchronized(defaults) { defaults[key] }?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_REGEX = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
