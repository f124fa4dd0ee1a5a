/*
 * Returns the repository's reviews for one product id as is, in a single suspend call.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class GetProductReviewsUseCase(
    val repository: ReviewsRepository,
) {

    suspend operator fun invoke(productId: String) = repository.getProductReviews(productId)
}
