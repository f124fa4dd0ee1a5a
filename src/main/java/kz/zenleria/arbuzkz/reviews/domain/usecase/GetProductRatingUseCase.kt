package kz.zenleria.arbuzkz.reviews.domain.usecase

import kotlinx.coroutines.flow.map
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import unnamed.CoroutineUseCase

class GetProductRatingUseCase(
    val repository: ReviewsRepository,
) : CoroutineUseCase() {

    // Emits the rating only while the stored review data belongs to the given product, null otherwise
    operator fun invoke(productId: String) =
        repository.productReviewsTotalData.map {
            // A null stored value, or data for another product, both emit null.
            it?.takeIf { it.first == productId }?.second?.rating
        }
}
