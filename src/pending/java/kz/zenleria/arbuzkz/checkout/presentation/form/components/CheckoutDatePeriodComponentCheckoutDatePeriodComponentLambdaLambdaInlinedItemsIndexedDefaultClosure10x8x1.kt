/*
 * Generic form of the same lookup: it turns an index into a key using the item found at that
 * index.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentLambdaLambdaInlinedItemsIndexedDefaultClosure10x8x1<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {

    /**
     * The key function receives both the index and the item.
     */
    override fun invoke(index: Int): Any = this.key(index, this.items[index])
}
