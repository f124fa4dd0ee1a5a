/*
 * Forwards a product id to the repository's per-product review check and returns its result
 * unchanged.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class CheckUserCanReviewProductUseCase(
    val repository: ReviewsRepository,
) {

    suspend operator fun invoke(productId: String) = repository.checkUserCanReviewProduct(productId)
}
