/*
 * Passes a category id to the catalog repository's second-level category lookup and returns its
 * result unchanged.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository

class GetSecondLevelCategoryUseCase(
    private val repository: CatalogRepository
) {
    suspend operator fun invoke(categoryId: String) = repository.getSecondLevelCategory(categoryId)
}
