package kz.zenleria.arbuzkz.recommendation.presentation

import kotlin.jvm.internal.Lambda

public class RecommendationScreenProductsListLambdaInlinedItemsIndexedDefaultClosure17x3(
    private val items: List<*>,
) : Lambda(1),
    Function1<Int, Any?> {

    // Every item has a null content type; the item itself is only read.
    public override fun invoke(index: Int): Any? {
        // Read only for its bounds check, so an out-of-range index still throws.
        items[index]
        return null
    }
}
