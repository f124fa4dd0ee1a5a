/*
 * Produces compact ShelfProductInfo cards from shelf product API data, filling defaults for
 * missing availability, measure and quantity step, and deriving a friends discount percent from
 * the prices. The ApiShelfItemBody overload reuses the compact-product conversion, then overrides
 * weight, rating and characteristic with the item body's own values and adds remote labels and a
 * title icon.
 */
package kz.zenleria.arbuzkz.product.mappers

import kotlin.math.roundToInt
import kz.zenleria.arbuzkz.product.data.ApiShelfItemBody
import kz.zenleria.arbuzkz.product.data.ApiShelfProduct
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo

class ShelfProductMapper(
    private val shelfProductLabelMapper: ShelfProductLabelMapper,
) {
    // Percent saved by the special price, measured against the previous price when it is positive.
    private fun friendsDiscountInPercent(
        priceSpecial: Double?,
        priceActual: Double,
        pricePrevious: Double?
    ): Int {
        if (priceSpecial == null) return 0

        // A previous price of zero or below counts as absent, so the discount is then measured
        // from the actual price.
        val basePrice = pricePrevious?.takeIf { it > 0.0 } ?: priceActual

        // Example: previous 1000 and special 850 give 150 / 10 = 15; a special price at or above
        // the base yields 0.
        return if (basePrice > priceSpecial) {
            (((basePrice - priceSpecial) / (basePrice / 100))).roundToInt()
        } else {
            0
        }
    }

    /**
     * Null availability counts as available, and only an explicit false marks the product
     * unavailable. A computed discount of zero becomes null, and an empty or non-numeric discount
     * string gives a null percent while the raw text is kept in discountText.
     */
    fun toShelfProduct(apiShelfProduct: ApiShelfProduct): ShelfProductInfo {
        return ShelfProductInfo(
            id = apiShelfProduct.id,
            imageUrl = apiShelfProduct.image,
            isAvailable = apiShelfProduct.isAvailable != false,
            title = apiShelfProduct.name,
            weight = apiShelfProduct.productWeight,
            measure = apiShelfProduct.measure ?: "",
            isWeighted = apiShelfProduct.isWeighted,
            sellByPiece = apiShelfProduct.sellByPiece,
            quantityMinStep = apiShelfProduct.quantityMinStep ?: 1.0,
            weightMin = apiShelfProduct.weightMin,
            weightMax = apiShelfProduct.weightMax,
            discountPercent = apiShelfProduct.discount?.takeIf { it.isNotEmpty() }?.toDoubleOrNull(),
            subscriptionDiscountPercent = friendsDiscountInPercent(
                priceSpecial = apiShelfProduct.priceSpecial,
                priceActual = apiShelfProduct.priceActual,
                pricePrevious = apiShelfProduct.pricePrevious,
            ).takeIf { it > 0 }?.toDouble(),
            priceActual = apiShelfProduct.priceActual,
            pricePrevious = apiShelfProduct.pricePrevious,
            discountText = apiShelfProduct.discount,
            friendPrice = apiShelfProduct.priceSpecial?.toInt(),
            reviewRating = apiShelfProduct.reviewRating,
            mainCharacteristic = apiShelfProduct.mainCharacteristic
        )
    }
    fun toShelfProduct(apiShelfProduct: ApiShelfItemBody): ShelfProductInfo = toShelfProduct(apiShelfProduct.compactProduct).copy(
        weight = apiShelfProduct.productWeight,
        reviewRating = apiShelfProduct.reviewRating,
        mainCharacteristic = apiShelfProduct.mainCharacteristic,
        remoteLabels = shelfProductLabelMapper.mapShelfProductLabels(apiShelfProduct.badges),
        titleIcon = apiShelfProduct.titleIcon,
    )
}
