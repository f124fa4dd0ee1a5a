/*
 * Loads the current filter list from SearchRepository as a suspending call and passes its Result
 * through without changes.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class GetSearchFiltersUseCase(private val searchRepository: SearchRepository) {

    suspend operator fun invoke(): Result<List<Filter>> = searchRepository.getFilters()

}
