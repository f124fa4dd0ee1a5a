/*
 * Suspend wrapper that tells the catalog repository to initialize the catalog, returning nothing.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository

class InitializeCatalogUseCase(
    private val repository: CatalogRepository
) {
    suspend operator fun invoke() {
        repository.initializeCatalog()
    }
}
