/*
 * Passes a category id to the catalog repository's root-category lookup and returns its result
 * unchanged.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository

class GetRootCategoryUseCase(
    private val repository: CatalogRepository
) {
    suspend operator fun invoke(categoryId: String) = repository.getRootCategory(categoryId)
}
