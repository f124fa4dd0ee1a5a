/*
 * Requests the available sort options from SearchRepository and returns its Result unchanged. The
 * call suspends until the repository answers.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class GetSearchSortTypesUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(): Result<List<SortType>> = repository.getSortTypes()
}
