package kz.zenleria.arbuzkz.catalog.presentation.catalog

class SuggestionComponentsSuggestionListLambdaInlinedItemsIndexedDefaultClosure2x5(
    private val items: List<Any>
) : (Int) -> Any? {
    // Content type of a list item: the item is read, but every item shares the null content type.
    override fun invoke(index: Int): Any? {
        // The discarded read still throws IndexOutOfBoundsException when the index is outside
        // items.
        items[index]
        return null
    }
}
