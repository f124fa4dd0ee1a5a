package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.AppTypography
import unnamed.rememberInteractionSource

/**
 * Clickable row with the filter name and a toggle showing whether the filter is selected.
 *
 * Written in source form from the first commit's compiled form, which called obfuscated library
 * members: the row is full width with 4 of top and 16 of bottom padding, the toggle is 48 wide.
 * The toggle's Boolean is ignored, so toggling and clicking the row both call [onFilterSelected]
 * with no argument and the filter's selected state decides the new value.
 */
@Composable
fun BoolFilterComponent(
    modifier: Modifier = Modifier,
    filter: Filter.BoolFilter,
    onFilterSelected: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 16.dp)
            .clickable(
                interactionSource = rememberInteractionSource(),
                indication = ripple(),
                onClick = onFilterSelected,
            )
            .testTag("bool_filter"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = filter.name, color = Color(4281545523L), style = AppTypography.body)
        Switch(
            checked = filter.selected,
            onCheckedChange = { _: Boolean -> onFilterSelected() },
            modifier = Modifier.size(width = 48.dp, height = 48.dp),
        )
    }
}
