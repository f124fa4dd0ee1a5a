/*
 * Edits an existing review by delegating the form to the repository, identified by review id
 * rather than product id.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class UpdateProductReviewUseCase(val repository: ReviewsRepository) {
    /**
     * The repository's Result<Unit> is returned unchanged, so callers handle success or failure
     * themselves.
     */
    suspend operator fun invoke(reviewId: String, form: ProductReviewForm): Result<Unit> =
        repository.updateProductReview(
            reviewId = reviewId,
            form = form
        )
}
