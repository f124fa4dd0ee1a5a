// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics 24.0.0 is served, but not
// its measurement libraries' androidx.privacysandbox.ads dependencies): it keeps the events it is
// given and sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAnalytics private constructor() {
    val loggedEvents: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    /**
     * Dropped here; Firebase Analytics attaches user properties to later events.
     */
    fun setUserProperty(name: String, value: String?) = Unit

    object Event {
        const val PURCHASE = "purchase"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
