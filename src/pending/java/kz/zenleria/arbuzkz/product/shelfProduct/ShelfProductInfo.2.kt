package kz.zenleria.arbuzkz.product.shelfProduct

import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.ListUtils

/**
 * Zero or negative discounts become null rather than 0.0, and the friends discount is set only
 * when a special price exists, so callers can treat null as "hide this badge".
 */
fun Product.toShelfProductInfo(): ShelfProductInfo {
    return ShelfProductInfo(
        id = id,
        image = image.orEmpty(),
        isAvailable = isAvailable,
        title = title,
        weight = weight,
        measure = measure,
        isWeighted = isWeighted(),
        sellByPiece = sellByPiece ?: false,
        quantityMinStep = quantityMinStep,
        weightMin = weightMin,
        weightMax = weightMax,
        percentDiscount = if (percentDiscount() > 0) percentDiscount().toDouble() else null,
        friendsPercentDiscount = if (priceSpecial != null) (friendsDiscountInPercent().toDouble()) else null,
        friendsPriceSpecial = displayPrice,
        priceSpecial = priceSpecial?.toInt(),
        priceWithSubscription = if (pricePrevious <= 0) null else toSubscriptionPrice().previous,
        rating = rating?.ratingsAverage,
        previewCharacteristic = characteristics?.let { ListUtils.firstOrNull(it) }?.name,
        shelfProductLabels = shelfProductLabels,
        titleIcon = titleIcon
    )
}
