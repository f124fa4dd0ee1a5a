/*
 * Turns a chosen sort type into a slug name and value pair and passes the pair to the repository.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class SelectSearchSortTypeUseCase(
    private val repository: SearchRepository
) {

    suspend operator fun invoke(sortType: SortType) {
        // NoSort sends null for both values, while SortBy sends its slug's value string and its
        // value.
        val (slugName, slugValue) = when (sortType) {
            is SortType.NoSort -> null to null
            is SortType.SortBy -> sortType.slug to sortType.value
        }
        repository.selectSortType(slugName?.value, slugValue)
    }

}
