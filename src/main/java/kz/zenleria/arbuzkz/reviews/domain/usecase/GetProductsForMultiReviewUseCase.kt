/*
 * Forwards a product limit and an optional last index, null by default, to the repository's
 * multi-review product query.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import unnamed.CoroutineUseCase

class GetProductsForMultiReviewUseCase(
    val repository: ReviewsRepository,
) : CoroutineUseCase() {

    suspend operator fun invoke(productLimit: Int, lastIndex: Int? = null) =
        repository.getProductsForMultiReview(productLimit, lastIndex)
}
