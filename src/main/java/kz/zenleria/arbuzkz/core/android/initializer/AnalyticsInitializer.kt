/*
 * Builds the AnalyticsKit from the engines that AnalyticsTypeEngineProvider returns for the
 * application, unless AppStartupHelper says to skip startup. androidx.startup runs Koin and
 * WorkManager first, as listed in its dependencies.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.app.Application
import android.content.Context

import androidx.work.WorkManagerInitializer

import kz.zenleria.arbuzkz.core.util.AnalyticsTypeEngineProvider
import kz.zenleria.analyticskit.AnalyticsKit

import unnamed.AppStartupHelper
import androidx.startup.Initializer

class AnalyticsInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    if (!AppStartupHelper.shouldInitialize(context)) {
      return
    }
    val application = context.applicationContext as Application
    val engines = AnalyticsTypeEngineProvider.getEngines(application)
    // Every engine is added to the builder before build(), and the built value is not kept here.
    AnalyticsKit.Builder()
      .apply {
        engines.forEach { addEngine(it) }
      }
      .build()
  }

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(KoinInitializer::class.java, WorkManagerInitializer::class.java)
}
