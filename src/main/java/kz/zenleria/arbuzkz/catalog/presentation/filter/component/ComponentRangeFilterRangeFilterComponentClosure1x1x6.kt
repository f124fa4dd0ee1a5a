package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

/**
 * Trailing-icon content for the range filter's maximum field: offers a clear button while a
 * maximum is typed.
 *
 * (Source form of the first commit's compiled closure; the icon is icons_system_close.)
 */
internal class ComponentRangeFilterRangeFilterComponentClosure1x1x6(
    private val maxPriceValue: MutableState<String>,
    private val onPriceChanged: (String, String) -> Unit,
    private val filter: Filter.RangeFilter,
) {

    @Composable
    operator fun invoke() {
        // The clear button is shown only while a maximum value is entered
        if (maxPriceValue.value.length > 0) {
            IconButton(
                onClick = {
                    maxPriceValue.value = ""
                    // After clearing, the upper bound reported is the filter's own maximum, paired
                    // with its current lower value.
                    onPriceChanged(filter.values.from.toString(), filter.values.max.toString())
                },
            ) {
                Icon(painter = painterResource(R.drawable.icons_system_close), contentDescription = null)
            }
        }
    }
}
