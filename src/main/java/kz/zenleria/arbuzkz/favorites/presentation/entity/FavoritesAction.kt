/*
 * Defines the closed set of actions a favorites screen can emit; since the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package kz.zenleria.arbuzkz.favorites.presentation.entity

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

sealed interface FavoritesAction {
    data class OnCategorySelect(val type: CategoryType) : FavoritesAction
    data class ItemCountUpdated(val count: Int) : FavoritesAction
    object LoadNextItems : FavoritesAction

    object OnRetryLoad : FavoritesAction
    data object NavigateToAuth : FavoritesAction
    /**
     * A plain class rather than a data class, so two events with equal args compare by identity
     * and stay distinct; the same holds for ManualInputEvent and PlusClickedMoreThan2Times.
     */
    class ProductDetailsEvent(val launcher: ProductDetailsFragment.Args) : FavoritesAction

    /**
     * recommendationType defaults to FAVORITES, as in UpdateProduct and RemoveProduct, but is
     * nullable, so callers may pass null explicitly.
     */
    data class ToggleFavorites(
        val productId: String,
        val source: ProductSource,
        val type: FavoritesInputType,
        val isInFavoritesScreen: Boolean,
        val recommendationType: RecommendationType? = RecommendationType.FAVORITES
    ) : FavoritesAction

    data class UpdateProduct(
        val product: Product,
        val quantity: Double,
        val source: ProductSource,
        val recommendationType: RecommendationType? = RecommendationType.FAVORITES
    ) : FavoritesAction

    class ManualInputEvent(val productId: String, val source: ProductSource) : FavoritesAction

    data class RemoveProduct(
        val product: Product,
        val source: ProductSource,
        val recommendationType: RecommendationType? = RecommendationType.FAVORITES
    ) : FavoritesAction

    class PlusClickedMoreThan2Times(val product: Product) : FavoritesAction
}
