/*
 * Turns a sort choice into the slug-name and value pair that the category repository takes; both
 * are null for NoSort.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class SelectSortTypeUseCase(
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(sortType: SortType) {
        val slug = when (sortType) {
            is SortType.NoSort -> null
            is SortType.SortBy -> sortType.slug
        }
        val value = when (sortType) {
            is SortType.NoSort -> null
            is SortType.SortBy -> sortType.value
        }
        // The slug is unwrapped to its value here, so the repository receives only plain values.
        repository.selectSortType(slug = slug?.value, value = value)
    }
}
