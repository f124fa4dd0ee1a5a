/*
 * Default content-type function for list items: returns null for every item it is given.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.jvm.functions.Function1

object OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
