/*
 * Defines the closed set of actions a collection screen can emit, as a sealed hierarchy so a when
 * over CollectionAction can cover every case without an else branch; every action is also an
 * OrderSuccessScope.
 */
package kz.zenleria.arbuzkz.collection.presentation

import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import unnamed.OrderSuccessScope

sealed class CollectionAction : OrderSuccessScope {

    /**
     * A plain class, not a data class, so two events with equal Args are still unequal instances.
     */
    class ProductDetailsEvent(val launcher: ProductDetailsFragment.Args) : CollectionAction()

    /**
     * All three arguments default to null, so LoadCollection() with no arguments is a valid
     * request.
     */
    class LoadCollection(
        val source: ProductSource? = null,
        val referrer: ProductReferrer? = null,
        val recommendationType: RecommendationType? = null
    ) : CollectionAction()

    /**
     * Carries no data, so one shared instance serves every reload.
     */
    data object Reload : CollectionAction()

    data object Exit : CollectionAction()

    class ManualInputEvent (val productId: String, val source: ProductSource) : CollectionAction()

    /**
     * referrer has no default, so callers must pass it even when null; recommendationType defaults
     * to COLLECTIONS but may be passed as null.
     */
    data class ToggleFavorites(val productId: String, val source: ProductSource, val type: AddToFavoritesInputType,
                               val collectionName: String? = null,
                               val recommendationType: RecommendationType? = RecommendationType.COLLECTIONS,
                               val referrer: ProductReferrer?
    ) : CollectionAction()

    data class UpdateProduct(val product: Product, val quantity: Double, val source: ProductSource,
                             val collectionName: String? = null, val recommendationType: RecommendationType? = RecommendationType.COLLECTIONS
    ) : CollectionAction()

    data class RemoveProduct(val product: Product, val source: ProductSource,
                             val recommendationType: RecommendationType? = RecommendationType.COLLECTIONS
    ) : CollectionAction()
}
