/*
 * Converts favorites between the stored RoomProduct row and the domain FavoriteItem, carrying only
 * the product id and the sync flag across.
 */
package kz.zenleria.arbuzkz.favorites.mappers

import kz.zenleria.arbuzkz.favorites.data.RoomProduct
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState

class FavoriteItemMapper {

    /**
     * The item's state is not stored, so it does not survive a round trip through storage.
     */
    fun toFavoriteDataItem(product: FavoriteItem): RoomProduct {
        return RoomProduct(
            id = product.productId,
            isSynchronized = product.isSynchronized
        )
    }

    fun toFavoriteDomainItem(
        product: RoomProduct,
        state: FavoriteState = FavoriteState.IDLE
    ): FavoriteItem {
        return FavoriteItem(
            productId = product.id,
            isSynchronized = product.isSynchronized,
            state = state
        )
    }
}
