/*
 * Submits a review form for a product by delegating to the repository.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class SendProductReviewUseCase(val repository: ReviewsRepository) {

    /**
     * Suspends until the repository call finishes and returns its Result<Unit> as is, with no
     * checks on productId or form.
     */
    suspend operator fun invoke(productId: String, form: ProductReviewForm): Result<Unit> =
        repository.sendProductReview(productId = productId, form = form)
}
