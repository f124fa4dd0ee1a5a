/*
 * Renders one check-type catalog filter as a section: a header with the filter name and an
 * optional "all" link that calls onAllClick, then a wrapping grid of chips, one per value. Each
 * chip tap is passed to onFilterSelect. A chip's selected look comes only from value.selected in
 * the passed filter, so a tap shows up only once the caller supplies an updated filter. The whole
 * section is skipped when every value has a count of zero or less.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.AppStrings
import unnamed.ChipBackgroundColors
import unnamed.ChipBorderColors
import unnamed.ChipContentColors
import unnamed.SelectableChip
import unnamed.localizedStringResource

/**
 * This is the threshold for the "all" link: a filter with 8 values hides it, and one with 9 fades
 * it in.
 */
private const val SELECTION_FILTER_MAX_VISIBLE_ITEM_COUNT = 8

/**
 * An empty value list still renders the header with no chips, because the early return needs at
 * least one value. For example, counts [0, 0] render nothing, while [0, 3] render both chips,
 * including the zero-count one.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CheckFilterComponent(
    modifier: Modifier = Modifier,
    filter: Filter.CheckFilter,
    onAllClick: () -> Unit,
    onFilterSelect: (Filter.CheckFilter.Value) -> Unit
) {
    // The filter is not shown while none of its values has items
    if (filter.values.isNotEmpty() && filter.values.all { it.count <= 0 }) return
    // The state is rebuilt only when filter changes by equality and is never written here, so it
    // always mirrors filter.values.
    val values by remember(filter) {
        mutableStateOf(filter.values)
    }
    Column(
        modifier = modifier.padding(bottom = 24.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = filter.name,
                modifier = Modifier.padding(vertical = 4.dp),
                style = MaterialTheme.typography.subtitle1
            )
            // Visibility depends on the total number of values, not on how many chips fit in the
            // three rows below.
            AnimatedVisibility(
                visible = filter.values.size > SELECTION_FILTER_MAX_VISIBLE_ITEM_COUNT,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The clip comes before clickable so the ripple stays inside the rounded shape.
                // RoundedCornerShape(10) is a percentage of the row's size, not dp.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = onAllClick
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = localizedStringResource(AppStrings.CategorySubcategoryAll),
                        color = Color(0xFF53C95A),
                        style = MaterialTheme.typography.body2
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF53C95A)
                    )
                }
            }
        }

        // With maxLines = 3, chips that do not fit in three rows are not shown. The "all" link
        // only appears above eight values, so it may be absent even when some chips are hidden.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxLines = 3
        ) {
            // Each chip's click passes the value captured in this iteration, unchanged, so the
            // caller decides how selection toggles.
            values.forEach { value ->
                val backgroundColors = remember {
                    ChipBackgroundColors(Color(0xFF53C95A), Color(0xFFF5F5F5))
                }
                val contentColors = remember {
                    ChipContentColors(Color(0xFFFFFFFF))
                }
                val borderColors = remember {
                    ChipBorderColors(Color(0xFF53C95A), Color(0xFFF5F5F5))
                }
                SelectableChip(
                    text = value.name,
                    selected = value.selected,
                    onClick = { onFilterSelect(value) },
                    withIcon = false,
                    cornerRadius = 12.dp,
                    borderColors = borderColors,
                    backgroundColors = backgroundColors,
                    contentColors = contentColors,
                    contentPadding = PaddingValues(10.dp)
                )
            }
        }
    }
}
