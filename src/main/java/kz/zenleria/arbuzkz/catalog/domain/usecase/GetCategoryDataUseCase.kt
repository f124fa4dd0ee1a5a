/*
 * Loads one category's data by id and returns the repository's Result as is, so callers see
 * failures as values, not exceptions.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryData
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetCategoryDataUseCase (
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(categoryId: String): Result<CategoryData> {
        return repository.getCategory(categoryId)
    }
}
