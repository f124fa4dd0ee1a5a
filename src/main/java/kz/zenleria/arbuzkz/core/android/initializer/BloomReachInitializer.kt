/*
 * Passes each Firebase Messaging token fetched at startup to Exponea. androidx.startup runs it
 * after AnalyticsInitializer, because it is listed as a dependency.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import com.exponea.sdk.Exponea
import com.google.firebase.messaging.FirebaseMessaging

import androidx.startup.Initializer

class BloomReachInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
      Exponea.handleNewToken(context, token!!)
    }
  }

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(AnalyticsInitializer::class.java)
}
