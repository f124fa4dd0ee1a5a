/*
 * Renders one payment-method row of a lazy list. It takes the entry at index p2 from items and
 * checks whether it equals the selected method. It then hands both to sheet.PaymentMethodRow along
 * with a SelectPaymentMethodAction bound to the sheet. That action is kept between passes and
 * rebuilt only when the sheet changes or the slot is empty. When the dirty check skips the row, it
 * only calls S.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

import kz.zenleria.arbuzkz.order.payment.PaymentMethod

import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State

class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentLambdaLambdaInlinedItemsDefaultClosure11x10x4(
    private val items: List<*>,
    private val sheet: OrderDetailsPaymentBottomSheet,
    private val selectedPaymentMethodState: State<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // Mark the item dirty when the scope or the index changed.
        val changed =
            if ((p4 and 6) == 0) {
                p4 or ((if ((p3 as Composer).h(p1)) 4 else 2))
            } else {
                p4
            }
        val dirty =
            if ((p4 and 0x30) == 0) {
                changed or ((if ((p3 as Composer).f(p2)) 32 else 16))
            } else {
                changed
            }
        if (((dirty and 0x93) != 146) || !((p3 as Composer).D())) {
            // The cast requires every entry of items to be a PaymentMethod. Any other entry throws
            // ClassCastException.
            val item = items[p2] as PaymentMethod
            p3 as Composer
            p3.Y(-766435275)
            // Selection uses equals, so a method that compares equal to the selected one is
            // highlighted even if it is a different instance.
            val selected =
                OrderDetailsPaymentBottomSheet.selectedPaymentMethodOf(
                    selectedPaymentMethodState,
                ) == item
            val sheet = sheet
            p3.Y(668017264)
            val changed1 = p3.j(sheet)
            var next = p3.N()
            // ComposerEmpty.a on the first pass forces a new action. After that, a new action is
            // built only when j reports that the sheet changed.
            if (changed1 or (next === ComposerEmpty.a)) {
                next = SelectPaymentMethodAction(sheet)
                p3.i0(next)
            }
            p3.t(false)
            sheet.PaymentMethodRow(
                item,
                selected,
                next as Function1<PaymentMethod, Unit>,
                p3,
                0,
            )
            // Closes the Y(-766435275) opened before the selection check. The inner Y(668017264)
            // is closed by the t(false) after the callback.
            p3.t(false)
        } else {
            (p3 as Composer).S()
        }
    }
}
