/*
 * Builds a ProductRating from an optional API rating, returning ProductRating.empty when the value
 * text is null or empty.
 */
package kz.zenleria.arbuzkz.reviews.data.mappers

import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.data.model.ApiRating
import unnamed.Mapper

class ProductRatingMapper : Mapper<ApiRating?, ProductRating> {
    override fun map(source: ApiRating?): ProductRating {
        val ratingText = source?.value ?: return ProductRating.empty
        if (ratingText.isEmpty()) return ProductRating.empty

        // Comma decimals are normalised before parsing, so "4,7" gives 4.7; text that cannot be
        // parsed leaves ratingsAverageDouble null but keeps ratingsAverage. An empty reviews
        // string becomes null.
        return ProductRating(
            ratingsAverage = ratingText,
            ratingsTotalAmountText = source.reviews?.takeIf { it.isNotEmpty() },
            ratingsAverageDouble = ratingText.replace(',', '.').toDoubleOrNull()
        )
    }
}
