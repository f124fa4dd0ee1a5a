/*
 * Asks the repository whether the user may review products; only a successful true answer leads to
 * loading products for a multi-review, while a false answer or a repository error yields a failed
 * Result.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository

class CanRateProductsUseCase(
    private val repository: ReviewsRepository,
    private val getProductsForMultiReviewUseCase: GetProductsForMultiReviewUseCase,
) {

    suspend operator fun invoke(): Result<List<ProductForMultiReview>> {
        return repository.checkUserCanReviewProducts().fold(
            onSuccess = { boolean ->
                if (boolean) {
                    // Asks for NUMBER_OF_PRODUCTS_TO_RATE (10) products with lastIndex left null.
                    getProductsForMultiReviewUseCase(NUMBER_OF_PRODUCTS_TO_RATE)
                } else {
                    Result.failure(RuntimeException("Not enough products to rate"))
                }
            },
            onFailure = { Result.failure(it) },
        )
    }

    companion object {
        const val NUMBER_OF_PRODUCTS_TO_RATE = 10
    }
}
