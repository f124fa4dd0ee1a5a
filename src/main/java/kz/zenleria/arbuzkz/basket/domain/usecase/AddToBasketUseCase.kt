/*
 * Adds items to the basket through the repository, either by bundle id or by product and quantity.
 * The bundle path forwards straight to add. The product path first asks the catalog for the full
 * path of the product's category, then packs it with the caller's analytics details into
 * AnalyticsParams before calling add.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.repository.CatalogRepository
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource

class AddToBasketUseCase(
    private val basketRepository: BasketRepository,
    private val catalogRepository: CatalogRepository
) {
    suspend operator fun invoke(
        bundleId: String,
        source: Source?
    ) = basketRepository.add(bundleId, source)

    /**
     * The optional analytics arguments default to null and pass through unchanged.
     */
    suspend operator fun invoke(
        product: Product,
        quantity: Double,
        source: ProductSource?,
        collectionName: String? = null,
        category: Category? = null,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
        bannerId: String? = null,
        referrer: ProductReferrer? = null
    ) {
        // A failed lookup or a null path becomes an empty string, so a catalog error never stops
        // the add.
        val fullPath = catalogRepository.getFullPath(product.categoryId).getOrNull().orEmpty()

        basketRepository.add(
            product = product,
            quantity = quantity,
            analyticsParams = BasketRepository.AnalyticsParams(
                source = source,
                fullPath = fullPath,
                collectionName = collectionName,
                category = category,
                recommendationType = recommendationType,
                recommendationTypeId = recommendationTypeId,
                bannerId = bannerId,
                referrer = referrer
            )
        )
    }
}
