/*
 * Selects a tapped shipping date. When invoked, it starts a coroutine that does nothing if a date
 * with the same date value is already selected. Otherwise it waits 300 ms, stores the new date,
 * clears the period and passes the date to the callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import androidx.compose.runtime.MutableState

internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1(
    private val coroutineScope: CoroutineScope,
    private val shippingDate: ShippingDate,
    private val onDateSelect: (ShippingDate) -> Unit,
    private val selectedDate: MutableState<ShippingDate?>,
    private val selectedPeriod: MutableState<ShippingPeriod?>,
) : () -> Unit {

    override fun invoke() {
        this.coroutineScope.launch {
            // Dates are compared by their date field, not by object identity. The check runs
            // before the pause, so it sees the selection as it was at invocation.
            if (this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.selectedDate.getValue()?.date == this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.shippingDate.date) return@launch
            // This suspends only this launched coroutine. The caller of invoke returns at once.
            delay(timeMillis = 300L)
            // The state is written before the callback runs, so the callback sees the new date
            // already selected.
            this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.selectedDate.setValue(this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.shippingDate)
            // A new date clears the previously chosen period
            this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.selectedPeriod.setValue(null)
            this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.onDateSelect(this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x1x2x1.shippingDate)
        }
    }
}
