/*
 * Clears cached category and catalog state in one call by invalidating the category repository
 * first and then the catalog repository. It needs no coroutine because neither invalidate
 * suspends.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class CleanCategoryCacheUseCase(
    private val repository: CategoryRepository,
    private val catalogRepository: CatalogRepository
) {

    operator fun invoke() {
        repository.invalidate()
        catalogRepository.invalidate()
    }
}
