/*
 * Passes a category id and an optional category type straight to CategoryRepository.getSortTypes
 * and returns its Result unchanged. Failures therefore reach the caller as a failed Result rather
 * than being handled here.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.SortType
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetCatalogSortTypesUseCase(
    private val repository: CategoryRepository
) {

    suspend operator fun invoke(
        categoryId: String,
        categoryType: CategoryType?
    ): Result<List<SortType>> {
        return repository.getSortTypes(
            categoryId = categoryId,
            categoryType = categoryType
        )
    }
}
