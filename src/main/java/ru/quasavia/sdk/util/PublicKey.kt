/*
 * Keeps a PEM string and an integer version in the app's private SharedPreferences, under the keys
 * pem and version. getInstance must be called first because it opens the preferences file. Calling
 * any other method before that throws, since the lateinit field is still unset.
 */
package ru.quasavia.sdk.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

class PublicKey private constructor() {
    companion object {
        private const val PEM = "pem"
        private const val VERSION = "version"

        @SuppressLint("StaticFieldLeak")
        private lateinit var sharedPreferences: SharedPreferences
        private val publicKey: PublicKey = PublicKey()
        /**
         * Double-checked locking: only the first call opens the file. Any context passed on later
         * calls is ignored, and the same singleton is returned.
         */
        fun getInstance(context: Context): PublicKey {
            if (!(::sharedPreferences.isInitialized)) {
                synchronized(PublicKey::class.java) {
                    if (!(::sharedPreferences.isInitialized)) {
                        // The file is named after the package, so other code that opens the same
                        // name shares these entries.
                        sharedPreferences =
                            context.getSharedPreferences(
                                context.packageName, Activity.MODE_PRIVATE
                            )
                    }
                }
            }
            return publicKey
        }
    }

    fun savePem(pem: String) {
        sharedPreferences.edit().putString(PEM, pem).apply()
    }

    fun saveVersion(version: Int) {
        sharedPreferences.edit().putInt(VERSION, version).apply()
    }

    /**
     * Removes every key in that shared file, not only pem and version.
     */
    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    fun getPem(): String? {
        return sharedPreferences.getString(PEM, "")
    }

    fun getVersion(): Int? {
        // getInt returns a primitive, so this yields 0 when nothing is saved and never null.
        return sharedPreferences.getInt(VERSION, 0)
    }
}
