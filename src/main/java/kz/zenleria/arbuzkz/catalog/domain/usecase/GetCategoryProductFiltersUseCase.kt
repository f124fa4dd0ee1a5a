/*
 * Fetches a category's product filters from the repository and drops any filter whose name is
 * blank, keeping the remaining order.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetCategoryProductFiltersUseCase(
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(
        categoryId: String,
        categoryType: CategoryType
    ): Result<List<Filter>> {
        // map runs only on success, so a failed Result passes through unchanged; for example,
        // names "Brand" and " " leave only "Brand".
        return repository.getFilters(categoryId, categoryType)
            .map { filters ->
                filters.filterNot { it.name.isBlank() }
            }
    }
}
