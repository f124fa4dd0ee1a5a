/*
 * Converts a user's review form into the API request body, using DEFAULT_RATING when no rating was
 * chosen; comment and images pass through as they are.
 */
package kz.zenleria.arbuzkz.reviews.data.mappers

import kz.zenleria.arbuzkz.reviews.data.model.ApiProductForm
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import unnamed.Mapper

class ReviewFormMapper : Mapper<ProductReviewForm, ApiProductForm> {
    override fun map(source: ProductReviewForm) = ApiProductForm(
        rating = source.rating ?: DEFAULT_RATING,
        commentText = source.comment,
        images = source.images
    )
}
