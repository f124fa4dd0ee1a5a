/*
 * Hands an id straight to the repository's select-category lookup and returns its Result
 * untouched, leaving failures for the caller to handle.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.DiscountCategoryProducts
import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetZenleriaSelectCategoryUseCase(
    private val categoryRepository: CategoryRepository
) {

    suspend operator fun invoke(id: String): Result<DiscountCategoryProducts> {
        return categoryRepository.getZenleriaSelectCategory(id)
    }
}
