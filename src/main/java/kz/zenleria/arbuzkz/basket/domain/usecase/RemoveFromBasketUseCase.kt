/*
 * Removes a product from the basket and attaches analytics context to the removal. The product's
 * category path is looked up in the catalog first. It is then packed with the caller's source and
 * recommendation data into AnalyticsParams, which goes to the repository's remove call.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

class RemoveFromBasketUseCase(
    private val basketRepository: BasketRepository,
    private val catalogRepository: CatalogRepository,
) {
    suspend operator fun invoke(
        product: Product,
        source: ProductSource?,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
        category: Category? = null
    ) {
        // A failed path lookup does not stop the removal, because the path falls back to an empty
        // string.
        val categoryFullPath = catalogRepository.getFullPath(product.categoryId).getOrNull() ?: ""
        // The third argument is passed by position as null, between named arguments.
        val analyticsParams = BasketRepository.AnalyticsParams(
            source = source,
            fullPath = categoryFullPath,
            null,
            category = category,
            recommendationType = recommendationType,
            recommendationTypeId = recommendationTypeId
        )
        basketRepository.remove(product, analyticsParams)
    }
}
