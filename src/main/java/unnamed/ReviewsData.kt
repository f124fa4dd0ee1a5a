package unnamed

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview

/** The reviews of a product as the reviews list holds them: everyone's and the user's own. */
data class ReviewsData(
    val productReviews: List<UserReview>,
    val userReviews: List<UserReview>,
)
