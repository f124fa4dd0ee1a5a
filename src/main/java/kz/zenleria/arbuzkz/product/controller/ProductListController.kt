/*
 * Declares the basket and favorites actions a product list can trigger, plus a flow of events the
 * list must react to. Every action suspends. The trailing context parameters default to null, or
 * to false for isInFavoritesScreen, so callers pass only what they know.
 */
package kz.zenleria.arbuzkz.product.controller

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kotlinx.coroutines.flow.Flow

interface ProductListController {

    /**
     * Collect this to learn when the list must react, for example by showing the alcohol dialog
     * before an addition goes further.
     */
    val productListEvent: Flow<ProductListEvent>

    suspend fun executeAddToBasket(
        product: Product,
        quantity: Double,
        source: ProductSource,
        collectionName: String? = null,
        category: Category? = null,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
        bannerId: String? = null,
    )

    suspend fun executeRemoveFromBasket(
        product: Product,
        source: ProductSource,
        category: Category? = null,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
    )

    /**
     * The product is named only by id here, unlike the basket methods, which take the whole
     * Product.
     */
    suspend fun toggleFavoritesState(
        productId: String,
        source: ProductSource,
        inputType: AddToFavoritesInputType,
        collectionName: String? = null,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
        isInFavoritesScreen: Boolean = false,
    )
}
