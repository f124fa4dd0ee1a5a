/*
 * Holds a nullable image URL, an availability flag and the overlay state as one immutable value.
 */
package kz.zenleria.arbuzkz.product.view

import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.product.entity.Product

data class ProductImageData(
    val imageUrl: String?,
    val isProductAvailable: Boolean,
    val overlay: OverlayData
) {
    /**
     * The productCountState, measure and priceTotal fields default to null, so callers may omit
     * them, while cardType has no default and must always be passed.
     */
    data class OverlayData(
        val isInFavorites: Boolean,
        val isWeighted: Boolean,
        val favoriteState: FavoriteState,
        val labels: List<Product.Label.RemoteLabel>,
        val isFavoritesEnabled: Boolean,
        val productCountState: Double? = null,
        val measure: String? = null,
        val priceTotal: Int? = null,
        val cardType: CardType,
    )
}
