/*
 * Takes the repository's paged review flow for one product and passes it through share with the
 * coroutine scope inherited from CoroutineUseCase.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import unnamed.CoroutineUseCase
import unnamed.share

class GetProductReviewsPagedUseCase(
    val repository: ReviewsRepository,
) : CoroutineUseCase() {

    operator fun invoke(productId: String) =
        repository.getProductReviewsPagedFlow(productId).share(coroutineScope)
}
