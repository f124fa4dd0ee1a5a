/*
 * Renders one review of a lazy list at a given index. The untyped invoke casts its four arguments
 * and forwards them to the typed invoke. That method folds change bits into dirty and may return
 * early; otherwise it calls ReviewItem for items[index] between Y(-1760090841) and t(false).
 */
package kz.zenleria.arbuzkz.reviews.presentation.list

import kz.zenleria.arbuzkz.reviews.domain.model.UserReview
import kz.zenleria.arbuzkz.reviews.presentation.common.compose.ReviewItem
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Lambda

class ReviewsItemContentLambda(
    private val items: List<UserReview>,
    private val state: ReviewListState.Data,
) : Lambda(4),
    FunctionReferenceImpl {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    operator fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        // If bits 0x6 of changed are clear, dirty adds 0x4 when h(item) is true and 0x2 otherwise;
        // e.g. changed 0 with h true gives 4.
        var dirty = if ((changed and 0x6) == 0x0) {
            (
                if (composerImpl.h(item)) {
                    0x4
                } else {
                    0x2
                }
                ) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0x0) {
            dirty = dirty or (if (composerImpl.f(index)) 0x20 else 0x10)
        }
        // Needs bits 0x80, 0x10 and 0x2 set with 0x1 clear, plus D() true; e.g. changed 0x80 with
        // h and f both false gives 0x92, which qualifies.
        if ((dirty and 0x93) == 0x92 && composerImpl.D()) {
            composerImpl.S()
            return
        }
        val review = items[index]
        composerImpl.Y(-1760090841)
        ReviewItem(
            null,
            review,
            index != state.reviewsData.productReviews.lastIndex,
            composerImpl,
            0,
            1,
        )
        composerImpl.t(false)
    }
}
