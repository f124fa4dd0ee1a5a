/*
 * Returns null for every index, yet still reads items[index], so an out-of-range index throws.
 */
package kz.zenleria.arbuzkz.checkout.presentation.paymentmethods

import kotlin.jvm.internal.Lambda

// Items have no content type
class CheckoutPaymentMethodsFragmentCheckoutPaymentMethodsContentInvokeLambdaInlinedItemsIndexedDefaultClosure1x1x1x2(
    private val items: List<*>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
