/*
 * Ignores both the scope and the error and dismisses the sheet, so any failure that reaches this
 * handler closes it.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import unnamed.Ho0

internal class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure3x1x1(
    private val sheet: OrderDetailsPaymentBottomSheet,
) : suspend (Ho0, Throwable) -> Unit {
    override suspend fun invoke(scope: Ho0, error: Throwable) {
        sheet.dismiss()
    }
}
