/*
 * Returns the root category list, optionally invalidating the catalog repository first so the
 * following getCatalog runs against cleared state.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository

class GetCatalogUseCase(
    private val repository: CatalogRepository
) {

    suspend operator fun invoke(forceUpdate: Boolean = false): Result<List<Category.RootCategory>> {
        // With the default false, getCatalog answers from whatever the repository currently holds.
        if (forceUpdate) {
            repository.invalidate()
        }
        return repository.getCatalog()
    }
}
