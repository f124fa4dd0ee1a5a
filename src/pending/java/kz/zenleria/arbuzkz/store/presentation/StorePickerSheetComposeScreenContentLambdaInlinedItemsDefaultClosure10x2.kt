/*
 * Turns a per-item key function into an index-based one through items[index]. An index out of
 * range throws.
 */
package kz.zenleria.arbuzkz.store.presentation

class StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x2(
    internal val key: (CityUi) -> Any,
    internal val items: List<CityUi>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(items[index])

}
