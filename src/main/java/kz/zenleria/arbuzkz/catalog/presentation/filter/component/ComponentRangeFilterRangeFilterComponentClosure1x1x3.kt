package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter

/**
 * Trailing-icon content for the range filter's minimum field: offers a clear button while a
 * minimum is typed.
 *
 * (Source form of the first commit's compiled closure; the icon is icons_system_close.)
 */
internal class ComponentRangeFilterRangeFilterComponentClosure1x1x3(
    private val minPriceValue: MutableState<String>,
    private val onPriceChanged: (String, String) -> Unit,
    private val filter: Filter.RangeFilter,
) {

    @Composable
    operator fun invoke() {
        // The clear button is shown only while a minimum value is entered
        if (minPriceValue.value.length > 0) {
            IconButton(
                onClick = {
                    minPriceValue.value = ""
                    // After clearing, the lower bound reported is the filter's own minimum, paired
                    // with its current upper value.
                    onPriceChanged(filter.values.min.toString(), filter.values.to.toString())
                },
            ) {
                Icon(painter = painterResource(R.drawable.icons_system_close), contentDescription = null)
            }
        }
    }
}
