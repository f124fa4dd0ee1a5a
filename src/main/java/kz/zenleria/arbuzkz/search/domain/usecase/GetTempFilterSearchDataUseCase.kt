/*
 * Forwards one slug and one check-filter value to SearchRepository.getTempFilterSearchData and
 * returns its CategoryData Result as is. Unlike GetSearchFilterDataUseCase, it takes a single
 * value rather than a filter list.
 */
package kz.zenleria.arbuzkz.search.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.search.domain.repository.SearchRepository

class GetTempFilterSearchDataUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(
        slug: String,
        value: Filter.CheckFilter.Value
    ): Result<CategoryData> = repository.getTempFilterSearchData(
        slug = slug,
        value = value,
    )
}
