package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.jvm.functions.Function1

/**
 * Turns a list index into an item key by applying key to items[p1]. An index outside items throws
 * IndexOutOfBoundsException.
 */
class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x2(
    private val key: Function1<Any?, Any>,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any = key.invoke(items[p1])
}
