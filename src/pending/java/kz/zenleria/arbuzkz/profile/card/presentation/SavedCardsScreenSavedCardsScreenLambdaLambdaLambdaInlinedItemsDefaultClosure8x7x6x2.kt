/*
 * Turns a list index into an item key by passing the item at that index to the supplied key
 * function.
 */
package kz.zenleria.arbuzkz.profile.card.presentation

public class SavedCardsScreenSavedCardsScreenLambdaLambdaLambdaInlinedItemsDefaultClosure8x7x6x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
