/*
 * Logs a search-bar selection to analytics from a coroutine effect, gated by two Compose states: a
 * flag that enables logging and the bar's focus.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source

/** Логирует выбор строки поиска, когда она в фокусе; первый запуск пропускается. */
internal class CatalogFragmentFragmentContentClosure1x13x1(
    private val shouldLogFocusEvent: MutableState<Boolean>,
    private val isSearchBarFocused: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both must be true. While the flag is still false, nothing is logged even if the bar is
        // focused.
        if (shouldLogFocusEvent.value && isSearchBarFocused.value) {
            ECommerceKit.log(ECommerceEvent.SelectSearch(Source.Catalogue))
        }
        // The flag is set after the check, so a run that finds it false only enables logging for
        // the next run.
        shouldLogFocusEvent.value = true
    }
}
