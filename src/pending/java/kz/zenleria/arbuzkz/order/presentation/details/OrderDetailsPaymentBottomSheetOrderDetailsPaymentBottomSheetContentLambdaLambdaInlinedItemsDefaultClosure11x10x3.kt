package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.jvm.functions.Function1

/**
 * Maps a list index to that item's content type by calling contentType on items[p1]. The result
 * may be null.
 */
class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? = contentType.invoke(items[p1])
}
