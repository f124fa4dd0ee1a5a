/*
 * Maps the repository's shared review-data flow to the user's first review for the requested
 * product. It emits null when the data is absent, belongs to another product, or has no user
 * reviews.
 */
package kz.zenleria.arbuzkz.reviews.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.domain.repository.ReviewsRepository
import unnamed.BaseUseCase

class GetUserReviewForProductUseCase(val repository: ReviewsRepository) : BaseUseCase() {

    operator fun invoke(productId: String): Flow<UserReview?> =
        repository.productReviewsTotalData.map {
            // If the data holds product "A" and productId is "B", takeIf yields null, so the flow
            // emits null rather than A's review.
            it?.takeIf { (currentProductId, _) -> currentProductId == productId }
                ?.second
                ?.userReviews
                ?.firstOrNull()
        }
}
