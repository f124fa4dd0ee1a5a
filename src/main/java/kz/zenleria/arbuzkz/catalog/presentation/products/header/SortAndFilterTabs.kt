package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.catalog.domain.entity.Filter
import unnamed.rememberInteractionSource

/**
 * Row of two 36-size circular buttons, sort and filter; the filter button shows a badge when any
 * filter is selected.
 *
 * Written in source form from the first commit's compiled form, which called obfuscated library
 * members. Background and clip share the circle shape so the ripple stays inside the round
 * button; both clicks are disabled while [isSortTabsVisible] is false, so both stay inactive until
 * loading ends.
 */
@Composable
fun SortAndFilterTabs(
    isSortTabsVisible: Boolean,
    filters: List<Filter>,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tabBackground = Color(0xFFF5F5F5)
    Row(
        modifier = modifier.testTag("bar_sort_filter"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(tabBackground, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = rememberInteractionSource(),
                    indication = ripple(),
                    enabled = isSortTabsVisible,
                    onClick = onSortClick,
                )
                .testTag("button_sort"),
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(R.drawable.icons_system_sort), contentDescription = null)
        }
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(tabBackground, CircleShape)
                .clip(CircleShape)
                .clickable(
                    interactionSource = rememberInteractionSource(),
                    indication = ripple(),
                    enabled = isSortTabsVisible,
                    onClick = onFilterClick,
                )
                .testTag("button_filter"),
            contentAlignment = Alignment.Center,
        ) {
            Image(painter = painterResource(R.drawable.icons_system_filter), contentDescription = null)
            // Badge marking that filters are selected.
            if (filters.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(8.dp)
                        .background(colorResource(R.color.favorites), CircleShape)
                        .testTag("badge_filter"),
                )
            }
        }
    }
}
