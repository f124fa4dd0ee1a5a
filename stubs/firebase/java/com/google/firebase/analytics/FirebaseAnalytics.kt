// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry
// doesn't serve: it keeps the events and user properties it is given and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    object Event {
        const val PURCHASE = "purchase"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
