/*
 * Forwards a filter slug and a single check-filter value to the repository's temporary-filter
 * product lookup; no category id is passed.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetTempFilterProductDataUseCase(
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(
        slug: String,
        value: Filter.CheckFilter.Value
    ) = repository.getTempFilterProductData(slug, value)
}
