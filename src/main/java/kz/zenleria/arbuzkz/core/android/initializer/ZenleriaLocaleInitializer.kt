package kz.zenleria.arbuzkz.core.android.initializer

import android.content.Context

import androidx.datastore.preferences.core.PreferenceDataStoreFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

import unnamed.LocaleManager
import unnamed.LocaleState

class ZenleriaLocaleInitializer : BaseInitializer<Unit> {
  override fun create(context: Context) {
    // The data store must be assigned before getSavedLocale runs below, as the read goes through
    // it.
    LocaleManager.dataStore = PreferenceDataStoreFactory.create(
      corruptionHandler = null,
      migrations = emptyList(),
      scope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
      produceFile = { LocaleManager.dataStoreFile(context) },
    )
    // Blocks until the saved locale has been read so the initial state is known at startup
    val locale = runBlocking { LocaleManager.getSavedLocale() }
    // The state starts from the saved locale with the flag set to false.
    LocaleManager.stateFlow.value = LocaleState(locale, false)
    // The saved language is the app's from the start.
    LocaleManager.application = context.applicationContext
    LocaleManager.applyLanguage(context.applicationContext, locale)
  }
}
