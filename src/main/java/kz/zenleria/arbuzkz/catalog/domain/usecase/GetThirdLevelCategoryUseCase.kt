/*
 * Exposes one suspend call that looks up a third-level category by its id through the catalog
 * repository and passes back its Result unchanged.
 */
package kz.zenleria.arbuzkz.catalog.domain.usecase

import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository

class GetThirdLevelCategoryUseCase(
    private val repository: CatalogRepository
) {
    suspend operator fun invoke(categoryId: String): Result<Category.RootCategory.SecondLevelCategory.ThirdLevelCategory> {
        return repository.getThirdLevelCategory(categoryId)
    }
}
