/*
 * Turns a two-argument key function into an index-only one by looking up the order at that index.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kotlin.jvm.internal.Lambda

class OrderSupplementCheckoutFragmentOrdersComponentLambdaLambdaInlinedItemsIndexedDefaultClosure22x21x1(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Order?>,
) : Lambda(
    1
), Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException; null entries are passed to key
        // unchanged.
        return this.key.invoke(index, items[index])
    }
}
