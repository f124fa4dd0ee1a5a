package kz.zenleria.arbuzkz.reviews.presentation.list

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import unnamed.uT0

// Every item has the same (null) content type
class ReviewsItemContentTypeLambda(
    private val items: List<UserReview>,
) : uT0(1),
    Function1<Int, Any?> {
    /**
     * items[index] is still read, so a bad index throws.
     */
    override fun invoke(index: Int) = items[index].let { null }
}
