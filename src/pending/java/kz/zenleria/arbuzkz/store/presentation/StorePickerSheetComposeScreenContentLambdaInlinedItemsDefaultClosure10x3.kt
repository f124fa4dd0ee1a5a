/*
 * Maps a list index to whatever contentType returns for the item at that index.
 */
package kz.zenleria.arbuzkz.store.presentation

class StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x3(
    internal val contentType: (CityUi) -> Any?,
    internal val items: List<CityUi>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = contentType(items[index])

}
