/*
 * Maps a grid item's index to its span: looks up the item at that index in items, passes scope,
 * index and item to span, and casts the result to GridItemSpan.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import unnamed.GridItemSpan
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

public class RecommendationScreenProductsListLambdaInlinedItemsIndexedDefaultClosure17x2(
    private val span: Function3,
    private val items: List<*>,
) : Lambda(2),
    Function2<LazyGridItemSpanScope, Int, GridItemSpan> {

    public override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, index, items[index]) as GridItemSpan
}
