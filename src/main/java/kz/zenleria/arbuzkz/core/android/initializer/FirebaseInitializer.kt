/*
 * Starts the default FirebaseApp and then turns Crashlytics collection on at every launch.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    FirebaseApp.initializeApp(context)
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCrashlyticsCollectionEnabled(true)
  }
}
