/*
 * Supplies the key for each list position by passing the index and items[index] to key; an
 * out-of-range index throws.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kotlin.jvm.internal.Lambda

class ReviewsItemKeyLambda(
    private val key: (
        index: Int,
        item: UserReview,
    ) -> Any,
    private val items: List<UserReview>,
) : Lambda(1),
    Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
