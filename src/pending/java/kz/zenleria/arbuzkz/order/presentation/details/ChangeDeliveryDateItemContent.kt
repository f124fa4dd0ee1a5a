/*
 * Renders one selectable chip for the shipping date at a given index in a lazy list. The selection
 * lives in MutableState holders owned by the caller, so any other code reading them sees the
 * change. Clicking a chip stores its date as selected, clears the chosen period and launches
 * onDateSelect in the supplied coroutine scope.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.presentation.form.components.periodDateTitle
import unnamed.ChipColorsHolder
import unnamed.ColoredTextButton
import unnamed.SelectedChipColors
import unnamed.StringKey
import unnamed.keyedModifier
import unnamed.stringResource

// Item content of the delivery date list; P is the type of the selected period value.
class ChangeDeliveryDateItemContent<P>(
    private val items: List<ShippingDate>,
    private val selectedDate: MutableState<ShippingDate?>,
    private val coroutineScope: CoroutineScope,
    private val onDateSelect: (ShippingDate) -> Unit,
    private val selectedPeriod: MutableState<P?>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        val modifier: Modifier
        val item: ShippingDate = items[i]
        // Today's date shows a fixed localized label instead of its formatted date.
        val title: String = if (item.isToday) {
            stringResource(StringKey.Today)
        } else {
            periodDateTitle(item.date)
        }
        modifier = Modifier.keyedModifier(i)
        // The chip counts as selected when its date equals the stored value. Reading
        // selectedDate.value here makes the chip recompose whenever the selection changes.
        val isSelected: Boolean = item == selectedDate.value
        // Inactive dates are passed to the button as disabled.
        val enabled: Boolean = item.isActive
        val green = Color(0xFF53C95A)
        val lightGray = Color(0xFFF5F5F5)
        val white = Color(0xFFFFFFFF)
        val darkGray = Color(0xFF333333)
        val gray = Color(0xFFBDBDBD)
        val selectedChipColors = SelectedChipColors(green, lightGray)
        val chipColors = ChipColorsHolder(white, darkGray, gray)
        val paddingValues = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp)
        // The click writes both states before launching onDateSelect, so the callback runs after
        // the new date is stored and the period is reset to null.
        ColoredTextButton(
            text = title,
            selected = isSelected,
            onClick = {
                selectedDate.value = item
                selectedPeriod.value = null
                coroutineScope.launch { onDateSelect(item) }
            },
            enabled = enabled,
            cornerRadius = 8.dp,
            backgroundColors = selectedChipColors,
            contentColors = chipColors,
            contentPadding = paddingValues,
            modifier = modifier
        )
    }
}
