/*
 * Starts Koin with the Android context and zenleriaModules, and returns the KoinApplication. The
 * initializers that call getKoin list this one as a dependency.
 */
package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import kz.zenleria.arbuzkz.di.zenleriaModules

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class KoinInitializer : BaseInitializer<KoinApplication> {
  override fun create(context: Context): KoinApplication =
    startKoin {
      androidContext(context)
      modules(zenleriaModules)
    }
}
