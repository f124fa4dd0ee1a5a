package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * The app's language: saved in a preferences [dataStore] (set up by ZenleriaLocaleInitializer),
 * published in [stateFlow] (the same flow as [LocaleStore.locale], read for the X-LOCALE header)
 * and applied to the app's configuration ([applyLanguage], [BaseActivity]).
 */
object LocaleManager {
    private val localeKey = stringPreferencesKey("locale.key")

    lateinit var dataStore: DataStore<Preferences>

    /** The application, whose configuration takes the language; set at start with [dataStore]. */
    lateinit var application: Context

    val instance: LocaleManager get() = this

    val stateFlow: MutableStateFlow<LocaleState> get() = LocaleStore.locale

    /** The current language code, also as a language tag. */
    data class AppLocale(val code: String) {
        val languageTag: String get() = code
    }

    private val localeScope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)

    val currentLocale: StateFlow<AppLocale> by lazy {
        stateFlow.map { AppLocale(it.locale) }
            .stateIn(localeScope, SharingStarted.Eagerly, AppLocale(stateFlow.value.locale))
    }

    val language: StateFlow<Locale> by lazy {
        stateFlow.map { Locale(it.locale) }
            .stateIn(localeScope, SharingStarted.Eagerly, Locale(stateFlow.value.locale))
    }

    fun dataStoreFile(context: Context): File = context.preferencesDataStoreFile("locale")

    /** The saved language, or the device's when none was saved. */
    suspend fun getSavedLocale(): String = dataStore.data.first()[localeKey] ?: Locale.getDefault().language

    /**
     * Saves [code], publishes it, marked as changed by the user, and applies it to the app: the
     * running activities see the new value and are made again in it ([BaseActivity]).
     */
    suspend fun updateLanguage(code: String) {
        dataStore.edit { it[localeKey] = code }
        applyLanguage(application, code)
        stateFlow.value = LocaleState(code, true)
    }

    /**
     * Makes [code] the language of [context]'s resources and the default locale (which formats
     * read); a language that the configuration already has is left as it is.
     */
    fun applyLanguage(context: Context, code: String) {
        val config = withLanguage(context.resources.configuration, code) ?: return
        Locale.setDefault(config.locales[0])
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /** [base], for an activity to attach, with the app's language in its configuration. */
    fun localized(base: Context): Context =
        withLanguage(base.resources.configuration, stateFlow.value.locale)?.let { base.createConfigurationContext(it) } ?: base

    private fun withLanguage(config: Configuration, code: String): Configuration? =
        if (config.locales[0].language == code) null else Configuration(config).apply { setLocale(Locale(code)) }
}
