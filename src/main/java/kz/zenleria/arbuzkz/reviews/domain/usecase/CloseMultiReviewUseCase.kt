/*
 * Closes the multi-review by delegating to the repository and returns nothing to the caller.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class CloseMultiReviewUseCase(
    private val repository: ReviewsRepository,
) {

    suspend operator fun invoke() {
        repository.closeMultiReview()
    }
}
