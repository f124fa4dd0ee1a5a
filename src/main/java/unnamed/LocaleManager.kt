package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/**
 * The app's language: saved in a preferences [dataStore] (set up by ZenleriaLocaleInitializer),
 * published in [stateFlow] (the same flow as [LocaleStore.locale], read for the X-LOCALE header).
 */
object LocaleManager {
    private val localeKey = stringPreferencesKey("locale.key")

    lateinit var dataStore: DataStore<Preferences>

    val instance: LocaleManager get() = this

    val stateFlow: MutableStateFlow<LocaleState> get() = LocaleStore.locale

    /** The current language code, also as a language tag. */
    data class AppLocale(val code: String) {
        val languageTag: String get() = code
    }

    val currentLocale: StateFlow<AppLocale>
        get() = MutableStateFlow(AppLocale(stateFlow.value.locale)).asStateFlow()

    val language: StateFlow<Locale>
        get() = MutableStateFlow(Locale(stateFlow.value.locale)).asStateFlow()

    fun dataStoreFile(context: Context): File = context.preferencesDataStoreFile("locale")

    /** The saved language, or the device's when none was saved. */
    suspend fun getSavedLocale(): String = dataStore.data.first()[localeKey] ?: Locale.getDefault().language

    /** Saves [code] and publishes it, marked as changed by the user. */
    suspend fun updateLanguage(code: String) {
        dataStore.edit { it[localeKey] = code }
        stateFlow.value = LocaleState(code, true)
    }
}
