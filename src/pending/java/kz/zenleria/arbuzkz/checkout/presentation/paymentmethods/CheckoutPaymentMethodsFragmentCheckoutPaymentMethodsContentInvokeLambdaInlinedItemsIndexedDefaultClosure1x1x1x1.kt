/*
 * Builds the key for a list position by passing the index and the item at that index to the
 * supplied key function.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import kotlin.jvm.internal.Lambda

class CheckoutPaymentMethodsFragmentCheckoutPaymentMethodsContentInvokeLambdaInlinedItemsIndexedDefaultClosure1x1x1x1(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : Lambda<Any>(1), (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
