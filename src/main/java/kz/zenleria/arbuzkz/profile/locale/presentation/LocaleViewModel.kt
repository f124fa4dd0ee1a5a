/*
 * Keeps the list of available locales as a StateFlow, with each item's selected flag taken from
 * LocaleManager's current locale when the view model is built. selectLocale logs an analytics
 * event, sets the language property, applies the new locale through the use case, and only then
 * moves the selected flag in the list. Back navigation is delegated to the router.
 */
package kz.zenleria.arbuzkz.profile.locale.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.profile.locale.domain.usecase.SetLocaleUseCase
import kz.zenleria.arbuzkz.profile.locale.presentation.entity.Locale
import unnamed.LocaleEntry
import unnamed.LocaleManager
import unnamed.Router

class LocaleViewModel(
    private val router: Router,
    private val setLocaleUseCase: SetLocaleUseCase,
) : ViewModel() {

    /**
     * The initial list is computed once at construction and does not follow later changes to
     * LocaleManager.
     */
    private val _localeList = MutableStateFlow(initializeLocales())
    private val localeList: StateFlow<List<Locale>> =
        _localeList.asStateFlow()

    private fun initializeLocales(): List<Locale> {
        // If no entry's tag equals the current locale's tag, no item is marked selected.
        return LocaleEntry.entries.map { localeEntry ->
            Locale(
                code = localeEntry.languageTag,
                isSelected = localeEntry.languageTag == LocaleManager.currentLocale.value.languageTag,
            )
        }
    }

    fun getLocaleList(): StateFlow<List<Locale>> = localeList

    fun onBackPressed() {
        router.back()
    }

    /**
     * An empty oldLocale is replaced in the event by the device's default language code; the
     * returned Job lets callers await completion.
     */
    fun selectLocale(locale: Locale, oldLocale: String) =
        viewModelScope.launch {
            ECommerceKit.log(
                ECommerceEvent.ChangeLanguage(
                    locale.code,
                    oldLocale.ifEmpty { java.util.Locale.getDefault().language },
                ),
            )
            ECommerceKit.set(ECommerceProperty.Lang(locale.code))
            setLocaleUseCase.invoke(locale.code)

            // Example: for [A unselected, B selected], tapping A makes A selected and B
            // unselected; this step is skipped if invoke throws.
            _localeList.value = _localeList.value.map { currentLocale ->
                currentLocale.copy(isSelected = currentLocale == locale)
            }
        }
}
