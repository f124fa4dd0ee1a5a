package kz.zenleria.arbuzkz.reviews.presentation.list

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kotlin.jvm.internal.Lambda

// Every item has the same (null) content type
class ReviewsItemContentTypeLambda(
    private val items: List<UserReview>,
) : Lambda(1),
    Function1<Int, Any?> {
    /**
     * items[index] is still read, so a bad index throws.
     */
    override fun invoke(index: Int) = items[index].let { null }
}
