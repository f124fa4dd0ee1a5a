/*
 * Groups the per-product flags a shelf card needs, with a default for each.
 */
package kz.zenleria.arbuzkz.home.presentation.model

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState

/**
 * Favourite and basket state of one shelf product, keyed by its product id; a product that is
 * neither a favourite nor in the basket needs only its id.
 */
data class ShelfProductState(
    val productId: String,
    val isFavorite: Boolean = false,
    val favoriteState: FavoriteState = FavoriteState.IDLE,
    val cartState: BasketState = BasketState.NotInBasket,
) {
    /**
     * isInFavorites and basketState only return isFavorite and cartState under the names the shelf
     * cards read.
     */
    val isInFavorites: Boolean
        get() = isFavorite

    val basketState: BasketState
        get() = cartState
}
