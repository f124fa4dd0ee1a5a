/*
 * Renders the header item of a lazy list by calling sheet.Header with the composer and 0. The item
 * scope p1 is never used, and when the flag check passes and D() returns true it calls S and draws
 * nothing.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.Unit
import kotlin.jvm.functions.Function3

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

internal class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure1x1x1(
    private val sheet: OrderDetailsPaymentBottomSheet,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Nothing changed: skip recomposition.
        if ((p3 and 0x11) == 16) {
            val composer = p2 as Composer
            if (composer.D()) {
                composer.S()
                return
            }
        }
        sheet.Header(p2, 0)
    }
}
