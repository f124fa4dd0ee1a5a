/*
 * Turns a list index into a content type by passing the item at that index to the supplied
 * function.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

public class SavedCardsScreenSavedCardsScreenLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
