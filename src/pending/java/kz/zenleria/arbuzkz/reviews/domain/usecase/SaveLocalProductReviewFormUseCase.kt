/*
 * Passes a product ID and form to the repository's saveLocalProductReviewForm; operator invoke
 * lets callers use the instance as a function.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class SaveLocalProductReviewFormUseCase(
    val repository: ReviewsRepository
) {
    operator fun invoke(productId: String, form: ProductReviewForm) =
        repository.saveLocalProductReviewForm(productId, form)
}
