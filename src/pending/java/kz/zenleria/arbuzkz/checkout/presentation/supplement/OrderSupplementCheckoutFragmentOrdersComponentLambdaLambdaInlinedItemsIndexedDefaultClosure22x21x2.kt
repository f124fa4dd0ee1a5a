/*
 * A function from index to value that always returns null, whatever the index.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kotlin.jvm.internal.Lambda

class OrderSupplementCheckoutFragmentOrdersComponentLambdaLambdaInlinedItemsIndexedDefaultClosure22x21x2(
    private val items: List<Order>
) : Lambda(
    1
), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The read still throws IndexOutOfBoundsException when the index is outside items.
        items[index]
        return null
    }
}
