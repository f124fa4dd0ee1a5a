/*
 * Looks up a check filter by name through CategoryRepository without suspending, passing on the
 * repository's null when nothing matches.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetCategoryCheckFilterUseCase(
    private val repository: CategoryRepository
) {
    operator fun invoke(name: String): Filter.CheckFilter? {
        return repository.getCategoryCheckFilter(name)
    }

}
