package kz.zenleria.arbuzkz.product.shelfProduct

import kz.zenleria.arbuzkz.user.data.User

data class ShelfProductInfo(
    val id: String,
    val imageUrl: String?,
    val isAvailable: Boolean,
    val title: String,
    val weight: String?,
    val measure: String,
    val isWeighted: Boolean,
    val sellByPiece: Boolean,
    val quantityMinStep: Double,
    val weightMin: Double,
    val weightMax: Double,
    val discountPercent: Double?,
    val subscriptionDiscountPercent: Double?,
    val priceActual: Double,
    val pricePrevious: Double?,
    val discountText: String? = null,
    val friendPrice: Int? = null,
    val reviewRating: String? = null,
    val mainCharacteristic: String? = null,
    val remoteLabels: List<ShelfProductLabel>? = null,
    val titleIcon: String? = null
) {
    /**
     * Weighted items are priced per minimum step, truncated: displayPrice 1200 with step 0.5 gives
     * 600.
     */
    val priceValue: Int
        get() = if (isWeighted) (displayPrice * quantityMinStep).toInt() else displayPrice

    // Friends see the friend price when one is set
    val displayPrice: Int
        get() = friendPrice
            ?.takeIf { User.isFriend }
            ?: priceActual.toInt()
}
