/*
 * Forwards each search event to the receiver, which is cast to SearchViewModel on every call. A
 * receiver of any other type fails the cast.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import kz.zenleria.arbuzkz.search.presentation.SearchEvent
import kz.zenleria.arbuzkz.search.presentation.SearchViewModel

/** Отправляет событие поиска через ViewModel. */
internal class CatalogFragmentFragmentContentClosure1x1(
    private val receiver: Any?,
) : (SearchEvent) -> Unit {
    override fun invoke(event: SearchEvent) {
        (receiver as SearchViewModel).dispatch(event)
    }
}
