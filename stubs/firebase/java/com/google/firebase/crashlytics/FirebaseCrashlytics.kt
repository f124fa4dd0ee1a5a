// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the registry
// doesn't serve: collection can be switched on, nothing is ever sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var isCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }

    fun recordException(throwable: Throwable) = Unit

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
