/*
 * Converts a reviews API response into domain ProductReviews. The injected ProductRatingMapper
 * handles the rating. The product's reviews and the user's own reviews are mapped entry by entry
 * through the same conversion. Missing lists become empty lists, and paging data is present only
 * when the response names a next page.
 */
package kz.zenleria.arbuzkz.reviews.data.mappers

import kz.zenleria.arbuzkz.reviews.data.model.ApiReviews
import kz.zenleria.arbuzkz.reviews.data.model.ApiUserReview
import kz.zenleria.arbuzkz.reviews.data.model.ApiUserReviewData
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviews
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewsPage
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.domain.model.UserReviewData
import unnamed.Mapper

class ReviewMapper(private val ratingMapper: ProductRatingMapper) : Mapper<ApiReviews, ProductReviews> {
    private fun mapPage(data: ApiReviews?): ProductReviewsPage? {
        // A null at any step of data.page.next means there is no further page, so page becomes
        // null.
        val next = data?.page?.next ?: return null
        return ProductReviewsPage(next = next.toInt())
    }

    /**
     * Works on a null receiver: missing fields become empty strings or lists, and rating falls
     * back to a literal 5 that is separate from DEFAULT_RATING.
     */
    private fun ApiUserReview?.toUserReview() = UserReview(
        reviewId = this?.id.orEmpty(),
        updatedAt = this?.updatedAt.orEmpty(),
        rating = this?.rating ?: 5,
        disclaimerText = this?.disclaimerText,
        images = this?.images.orEmpty(),
        user = this?.user.toUserReviewData(),
        reviewText = this?.reviewText.orEmpty(),
        zenleriaRespondText = this?.zenleriaRespondText,
        zenleriaRespondIcon = this?.zenleriaRespondIcon
    )

    /**
     * A null user still yields a UserReviewData, with an empty id and an empty name.
     */
    private fun ApiUserReviewData?.toUserReviewData() = UserReviewData(
        id = this?.id.orEmpty(),
        name = this?.name.orEmpty()
    )

    override fun map(source: ApiReviews): ProductReviews {
        return ProductReviews(
            rating = ratingMapper.map(source.rating),
            productReviews = source.reviews?.map { it.toUserReview() }.orEmpty(),
            userReviews = source.userReviews?.map { it.toUserReview() }.orEmpty(),
            page = mapPage(data = source)
        )
    }
}
