/*
 * Starts the Sentry Android SDK, setting its DSN in the options callback.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import io.sentry.android.core.SentryAndroid

class SentryInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    SentryAndroid.init(context) { options ->
      options.dsn = "https://PUBLIC_KEY@sentry.example/6"
    }
  }
}
