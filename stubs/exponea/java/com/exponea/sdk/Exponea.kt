// Stand-in for Bloomreach Engagement's SDK (com.exponea.sdk), which the registry doesn't serve: it
// claims no push (a payload with "source" = "xnpe_platform" is Exponea's) and keeps the last token.
package com.exponea.sdk

import android.app.NotificationManager
import android.content.Context

object Exponea {
    var lastToken: String? = null
        private set

    fun isExponeaPushNotification(data: Map<String, String>): Boolean = data["source"] == "xnpe_platform"

    /**
     * Ignored here; Exponea's SDK shows the message when showNotification is true.
     */
    fun handleRemoteMessage(context: Context, data: Map<String, String>, manager: NotificationManager, showNotification: Boolean) = Unit

    fun handleNewToken(context: Context, token: String) {
        lastToken = token
    }
}
