/*
 * Suspend block that reconciles the period state with the date state. It returns early while a
 * period from the selected date's list is still chosen. Otherwise it writes the first active
 * period, or null, and reports any non-null result through the callback.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import androidx.compose.runtime.MutableState

// Keeps the selected period valid for the selected date, falling back to the first active period
internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentClosure1x3x2x1(
    private val selectedDate: MutableState<ShippingDate?>,
    private val selectedPeriod: MutableState<ShippingPeriod?>,
    private val onPeriodSelect: (ShippingPeriod) -> Unit,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no date selected, neither state holder is touched.
        if (this.selectedDate.getValue() == null) return
        val periodValue = this.selectedPeriod.getValue()
        if (periodValue != null) {
            // If the date has no period list, the current period is left as it is.
            val periods = this.selectedDate.getValue()?.periods ?: return
            for (p in periods) {
                // Membership is checked by period id.
                if (p.id == this.selectedPeriod.getValue()?.id) return
            }
        }
        val dateValue2 = this.selectedDate.getValue()
        var match: ShippingPeriod? = null
        if (dateValue2 != null && (dateValue2.periods) != null) {
            for (p2 in dateValue2.periods) {
                // For periods [A inactive, B active, C active], B is chosen.
                if (p2.isActive) {
                    match = p2
                    break
                }
            }
        }
        // When no period is active, null is stored and the callback is skipped.
        this.selectedPeriod.setValue(match)
        val period3 = this.selectedPeriod.getValue()
        if (period3 != null) this.onPeriodSelect(period3)
    }
}
