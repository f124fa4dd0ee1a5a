/*
 * Maps a list index to the key that the supplied key function produces for the item at that index.
 */
package kz.zenleria.arbuzkz.reviews.presentation.startMultiReview

class StartReviewMultipleProductsContentStartReviewMultipleProductsContentLambdaLambdaLambdaInlinedItemsDefaultClosure8x2x1x2(
    val key: (Any?) -> Any,
    val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
