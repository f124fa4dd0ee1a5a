/*
 * Records a search query in SearchHistoryStorage, skipping empty strings so they never reach the
 * history.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.core.storage.SearchHistoryStorage

class AddToSearchHistoryUseCase(private val storage: SearchHistoryStorage) {

    operator fun invoke(query: String) {
        if (query.isNotEmpty()) {
            storage.add(query)
        }
    }

}
