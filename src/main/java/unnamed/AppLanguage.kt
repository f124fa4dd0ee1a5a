package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's current language ([current].value.code, e.g. "ru" or "kk"), read from [LocaleStore]. */
object AppLanguage {
    data class Language(val code: String)

    val current: StateFlow<Language>
        get() = MutableStateFlow(Language(LocaleStore.locale.value.locale))
}
