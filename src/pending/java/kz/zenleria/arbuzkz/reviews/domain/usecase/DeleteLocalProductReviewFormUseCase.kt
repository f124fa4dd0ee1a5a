/*
 * Forwards a product ID to the repository's deleteLocalProductReviewForm and returns its result
 * unchanged.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class DeleteLocalProductReviewFormUseCase(
    val repository: ReviewsRepository
) {
    operator fun invoke(productId: String) =
        repository.deleteLocalProductReviewForm(productId)
}
