/*
 * Delegates a filter-name lookup to SearchRepository without suspending. A null result passes
 * straight through to the caller.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class GetSearchCheckFilterUseCase(private val repository: SearchRepository) {
    operator fun invoke(name: String): Filter.CheckFilter? = repository.getSearchCheckFilter(name)
}
