/*
 * Holds one composable lambda that renders ReviewsScreen from ReviewListState.initial(), with
 * productRating replaced by a fixed 5.0 rating, null as the second argument and a handler that
 * ignores every action.
 */
package kz.zenleria.arbuzkz.reviews.presentation.list.composable

import kz.zenleria.arbuzkz.product.entity.ProductRating
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewListState
import kz.zenleria.arbuzkz.reviews.presentation.list.ReviewsAction

import androidx.compose.runtime.Composer
import unnamed.RestartableLambda

object ComposableSingletonsReviewsScreenKt {
    internal var lambda_1: (Composer?, Int) -> Unit = RestartableLambda(
        lambda@{ nl: Composer?, i: Int ->
            if ((i and 11) == 2) {
                val sl = nl as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@lambda
                }
            }
            // copy keeps every other field of the initial state and swaps in only productRating.
            ReviewsScreen(
                ReviewListState.initial().copy(
                    productRating = ProductRating(
                        "5.0",
                        "5 отзывов",
                        5.0
                    )
                ),
                null,
                { _: ReviewsAction -> },
                nl,
                392,
                2
            )
        },
        -1432594531,
        false
    )
}
