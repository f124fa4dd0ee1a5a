// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). The registry serves
// it, but its crash handler ends the process (System.exit) on any uncaught exception when no default
// handler was set before it, which is so in a plain JVM (the test runner): collection can be
// switched on here, nothing is ever recorded or sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var isCollectionEnabled = false
        private set

    /**
     * Kept only in memory here; Crashlytics keeps this setting across app runs.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
