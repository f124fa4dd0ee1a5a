/*
 * Renders one shipping-period tab for an indexed lazy list item, picking its title and subtitle
 * from the period's express flags and the model's express state. The tab's highlight reads the
 * passed-in selectedPeriod state, and its click writes to that same state. The click path launches
 * in the given scope, waits 300 ms, stores the period, then reports it through onPeriodSelect.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel
import kz.zenleria.arbuzkz.checkout.presentation.view.compose.PeriodTab
import kz.zenleria.arbuzkz.session.domain.entity.ExpressState
import androidx.compose.runtime.MutableState
import unnamed.LazyItemKeyModifiers
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.RateTextKeys
import unnamed.StringResources

/**
 * Renders one period tab and handles its selection.
 */
internal class CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x3(
    private val items: List<ShippingPeriod>,
    private val model: FormModel.Periods,
    private val selectedPeriod: MutableState<ShippingPeriod?>,
    private val coroutineScope: CoroutineScope,
    private val onPeriodSelect: (ShippingPeriod) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(lazyItem: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val period = this.items[index]
        // Express periods replace their title when express is night-unavailable or overloaded; all
        // others show their own title.
        val periodTitle = if (period.isExpress && this.model.expressState == ExpressState.NIGHT_UNAVAILABLE) {
            // The night-unavailable branch is tested first, so it wins over the overloaded text;
            // "07:00" is passed as the format argument of the localized string.
            StringResources.localizedString(
                key = RateTextKeys.HybridPolygonOpensIn,
                args = arrayOf("07:00"),
            )
        } else if (period.isExpress && this.model.expressState == ExpressState.OVERLOADED) {
            // Reached only for express periods whose state is OVERLOADED and not
            // NIGHT_UNAVAILABLE.
            StringResources.localizedString(
                key = RateTextKeys.HybridPolygonTemporarilyUnavailable,
                args = arrayOf(),
            )
        } else {
            // Non-express periods always land here, whatever the express state.
            period.title
        }

        // The modifier is built from the list index, not from the period id.
        val modifier = LazyItemKeyModifiers.forIndex(ModifierCompanion, index)
        // Inactive express periods show no subtitle
        val subTitle = if (period.isExpressActive || !period.isExpress) period.subTitle else null

        // Selection is matched by id, so another ShippingPeriod instance with the same id still
        // shows as selected.
        PeriodTab(
            title = periodTitle,
            isSelected = period.id == this.selectedPeriod.getValue()?.id,
            onClick = {
                this.coroutineScope.launch {
                    // Tapping the already selected period does nothing; the check runs before the
                    // 300 ms wait, so quick repeated taps may each apply.
                    if (period.id == this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x3.selectedPeriod.getValue()?.id) return@launch
                    // If the scope is cancelled during this wait, neither the state nor the
                    // callback is touched.
                    delay(timeMillis = 300L)
                    // Writing the state changes what isSelected reads for the tabs.
                    this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x3.selectedPeriod.setValue(period)
                    // The callback runs after the state holds the new period.
                    this@CheckoutDatePeriodComponentCheckoutDatePeriodComponentInvokeLambdaInlinedItemsIndexedDefaultClosure1x3x2x3.onPeriodSelect(period)
                }
            },
            subTitle = subTitle,
            periodType = period.type,
            isExpress = period.isExpress,
            isExpressActive = period.isExpressActive,
            isActive = period.isActive,
            modifier = modifier,
        )
    }
}
