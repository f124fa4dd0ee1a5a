/*
 * Calls SearchRepository.invalidateFilters synchronously and returns Unit, since that method
 * declares no result.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class InvalidateSearchFilterUseCase(private val searchRepository: SearchRepository) {
    operator fun invoke() = searchRepository.invalidateFilters()
}
