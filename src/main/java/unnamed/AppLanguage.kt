/*
 * Mirrors the locale store's flow as a state flow of language codes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The app's current language ([current].value.code, e.g. "ru" or "kk"), read from [LocaleStore]. */
object AppLanguage {
    data class Language(val code: String)

    /**
     * The flow is seeded with the store's current locale, so value is correct before any emission.
     * SharingStarted.Eagerly starts collecting at once, and the unconfined dispatcher passes each
     * change through in the emitting thread.
     */
    val current: StateFlow<Language> = LocaleStore.locale.map { Language(it.locale) }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, Language(LocaleStore.locale.value.locale))
}
