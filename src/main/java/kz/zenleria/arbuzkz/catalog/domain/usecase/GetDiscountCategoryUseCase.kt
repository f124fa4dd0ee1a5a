/*
 * Exposes the discount-category lookup as a no-argument call; the id passed is fixed, never
 * supplied by callers.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.repository.CategoryRepository

class GetDiscountCategoryUseCase(
    private val categoryRepository: CategoryRepository
) {
    suspend operator fun invoke() = categoryRepository.getDiscountCategoryById("")
}
