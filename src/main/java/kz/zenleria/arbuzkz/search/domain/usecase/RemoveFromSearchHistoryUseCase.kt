/*
 * Removes a query from SearchHistoryStorage. Unlike the add use case, it passes empty strings
 * through unchecked.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.core.storage.SearchHistoryStorage

class RemoveFromSearchHistoryUseCase(private val storage: SearchHistoryStorage) {

    operator fun invoke(query: String) {
        storage.remove(query)
    }

}
