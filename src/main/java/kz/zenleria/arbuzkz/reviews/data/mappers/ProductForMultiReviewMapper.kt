/*
 * Converts API products into domain items for a multi-product review. map runs mapItem over the
 * list through mapNotNull, so rejected entries disappear and the rest keep their order.
 */
package kz.zenleria.arbuzkz.reviews.data.mappers

import kz.zenleria.arbuzkz.reviews.data.model.ApiProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import unnamed.Mapper

class ProductForMultiReviewMapper : Mapper<List<ApiProductForMultiReview>, List<ProductForMultiReview>> {
    fun mapItem(source: ApiProductForMultiReview): ProductForMultiReview? {
        // A null or empty id gives null, which map then drops; a missing image or title only
        // becomes an empty string.
        if (source.id.isNullOrEmpty()) return null
        return ProductForMultiReview(
            productId = source.id,
            productImage = source.image ?: "",
            productTitle = source.title ?: ""
        )
    }

    override fun map(source: List<ApiProductForMultiReview>): List<ProductForMultiReview> {
        return source.mapNotNull(::mapItem)
    }
}
