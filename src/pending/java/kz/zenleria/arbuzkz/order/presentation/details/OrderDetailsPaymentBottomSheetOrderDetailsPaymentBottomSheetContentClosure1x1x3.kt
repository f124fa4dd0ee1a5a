/*
 * Draws the pay button below the payment list. It reads three State values through static helpers
 * on OrderDetailsPaymentBottomSheet. The selected method decides the label and whether the order
 * total is shown, and the processing flag picks the button style. The click callback is a
 * PayClickAction over the sheet's view model, kept between passes, and all of these go to Vf.h.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.d

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

import kz.zenleria.arbuzkz.order.payment.PaymentMethod

import androidx.compose.ui.Modifier
import unnamed.Vf
import unnamed.dh
import unnamed.eh
import unnamed.fh
import unnamed.he2
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import unnamed.n9
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.sh
import unnamed.ModifierCompanion
import androidx.compose.runtime.State

internal class OrderDetailsPaymentBottomSheetOrderDetailsPaymentBottomSheetContentClosure1x1x3(
    private val sheet: OrderDetailsPaymentBottomSheet,
    private val selectedPaymentMethodState: State<*>,
    private val orderTotalSumState: State<*>,
    private val paymentIsProcessState: State<*>,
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
        val modifier: Modifier = a.l(d.d(ModifierCompanion.a, 1.0F), 16, 0.0F, 2)
        val composer = p2 as Composer
        // CourierCard gets the sh.Verify string and every other method gets sh.OrderPaymentPay.
        // Each branch is bracketed by its own Y constant and a t(false).
        val text =
            if (OrderDetailsPaymentBottomSheet.selectedPaymentMethodOf(selectedPaymentMethodState) is PaymentMethod.CourierCard) {
                composer.Y(-765839859)
                val b = he2.b(sh.Verify, emptyArray<Any>(), composer)
                composer.t(false)
                b
            } else {
                composer.Y(-765757244)
                val b = he2.b(sh.OrderPaymentPay, emptyArray<Any>(), composer)
                composer.t(false)
                b
            }
        // Courier card payments show no amount on the button.
        val caption =
            if (OrderDetailsPaymentBottomSheet.selectedPaymentMethodOf(selectedPaymentMethodState) !is PaymentMethod.CourierCard) {
                n9.L(OrderDetailsPaymentBottomSheet.orderTotalSumOf(orderTotalSumState))
            } else {
                ""
            }
        // While paymentIsProcessState reads true the button gets eh.a, otherwise dh.a. Both are fh
        // values passed as the second argument of Vf.h.
        val style: fh =
            if (OrderDetailsPaymentBottomSheet.paymentIsProcessOf(paymentIsProcessState)) {
                eh.a
            } else {
                dh.a
            }
        // The view model is read once, so the value checked by j and the value captured by
        // PayClickAction are the same instance.
        val viewModel = sheet.viewModel
        composer.Y(668049247)
        // Reuse the remembered callback unless the view model changed.
        val changed = composer.j(viewModel)
        var next = composer.N()
        // ComposerEmpty.a marks an empty slot on first composition, so a callback is always created then.
        if (changed or (next === ComposerEmpty.a)) {
            next = PayClickAction(viewModel)
            composer.i0(next)
        }
        composer.t(false)
        // Vf.h gets the modifier, style, label, caption and click callback. The remaining slots
        // get null, false or 0.
        Vf.h(
            modifier,
            style,
            null,
            null,
            null,
            null,
            text,
            caption,
            false,
            null,
            0,
            next as Function0<Unit>,
            composer,
            6,
            0,
            1852,
        )
    }
}
