/*
 * Plain, non-suspending call that has the category repository reset its temporary filter values.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class ResetTempFilterValuesUseCase(
    private val categoryRepository: CategoryRepository
) {
    operator fun invoke() {
        categoryRepository.resetTempFilterValues()
    }
}
