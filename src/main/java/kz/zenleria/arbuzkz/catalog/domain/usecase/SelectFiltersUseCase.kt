/*
 * Suspend wrapper that hands a list of filters straight to the category repository to mark them
 * selected.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class SelectFiltersUseCase(private val categoryRepository: CategoryRepository) {
    suspend operator fun invoke(filters: List<Filter>) {
        categoryRepository.selectFilters(filters)
    }
}
