/*
 * A default content-type function that returns null for every item.
 */
package kz.zenleria.arbuzkz.store.presentation

object StorePickerSheetComposeScreenContentLambdaInlinedItemsDefaultClosure10x1 : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? = null

}
