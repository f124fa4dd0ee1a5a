/*
 * Asks the repository for product data in a category with the given filters applied, and returns
 * that result unchanged.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetProductCountUseCase(
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(categoryId: String, filters: List<Filter>) =
        repository.getFilteredProductData(categoryId, filters)
}
