/*
 * Flattens a Product into a display model for a shelf product and derives prices from it.
 * displayPrice picks the friend price when User.isFriend is true and a friend price is set;
 * otherwise it uses the truncated priceActual. displayPrice reads User.isFriend on every access,
 * so its result can change without the model changing. priceValue scales displayPrice by
 * quantityMinStep for weighted items.
 */
package kz.zenleria.arbuzkz.product.shelfProduct

import kz.zenleria.arbuzkz.product.entity.Product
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
     * For a weighted item, a displayPrice of 1200 with a step of 0.5 gives 600. The product is
     * truncated toward zero, so 333 with a step of 0.1 gives 33.
     */
    val priceValue: Int
        get() = if (isWeighted) (displayPrice * quantityMinStep).toInt() else displayPrice

    // Friends see the friend price when one is set
    val displayPrice: Int
        get() = friendPrice
            ?.takeIf { User.isFriend }
            ?: priceActual.toInt()
}

/**
 * imageUrl becomes an empty string instead of null, and a null sellByPiece becomes false.
 * discountPercent stays null unless percentDiscount() is positive. subscriptionDiscountPercent and
 * friendPrice are set only when priceSpecial is present. pricePrevious is null when the product's
 * pricePrevious is zero or negative; otherwise it comes from toSubscriptionPrice().
 */
fun Product.toShelfProductInfo(): ShelfProductInfo {
    return ShelfProductInfo(
        id = id,
        imageUrl = image.orEmpty(),
        isAvailable = isAvailable,
        title = title,
        weight = weight,
        measure = measure,
        isWeighted = isWeighted,
        sellByPiece = sellByPiece ?: false,
        quantityMinStep = quantityMinStep,
        weightMin = weightMin,
        weightMax = weightMax,
        discountPercent = if (percentDiscount() > 0) percentDiscount().toDouble() else null,
        subscriptionDiscountPercent = if (priceSpecial != null) (friendsDiscountInPercent().toDouble()) else null,
        priceActual = priceActual,
        friendPrice = priceSpecial?.toInt(),
        pricePrevious = if (pricePrevious <= 0) null else toSubscriptionPrice().previous,
        reviewRating = rating?.ratingsAverage,
        mainCharacteristic = characteristics?.firstOrNull()?.name,
        remoteLabels = shelfProductLabels,
        titleIcon = titleIcon
    )
}
