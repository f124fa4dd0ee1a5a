/*
 * Adds Timber's debug logging tree only in debug builds.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.app.Application
import android.content.Context

import kz.zenleria.arbuzkz.di.BuildConfigKey

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

import timber.log.Timber

import androidx.startup.Initializer

class TimberInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    val application = context as Application
    // The flag is the Boolean that Koin binds under BuildConfigKey.DEBUG. The dependency on
    // KoinInitializer makes sure Koin has started before this lookup.
    if (application.getKoin().get<Boolean>(named(BuildConfigKey.DEBUG))) {
      Timber.plant(Timber.DebugTree())
    }
  }

  override fun dependencies(): List<Class<out Initializer<*>>> =
    listOf(KoinInitializer::class.java)
}
