/*
 * Draws a loading placeholder shaped like one menu row. It has a wide shimmer bar where the title
 * goes and a small shimmer where the trailing icon goes, followed by the same light gray inset
 * divider that HeaderItem uses. It takes no data.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation.component.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.AppColors
import unnamed.AppTheme

@Composable
fun MenuItemShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // The height is a minimum rather than a fixed value, so the row can grow if its content is
        // taller than 56dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.9, 0.05 and 0.05 add up to 1 and split the width left after the 16dp
            // side padding. On a 360dp row, 328dp is left, so the bar gets about 295dp and the
            // spacer and the icon shimmer get about 16dp each.
            Shimmer(
                modifier = Modifier
                    .height(20.dp)
                    .weight(0.9F)
            )
            Spacer(modifier = Modifier.weight(0.05F))
            Shimmer(
                modifier = Modifier
                    .size(20.dp)
                    .weight(0.05F)
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppColors().lightGray,
        )
    }
}

/**
 * This is a design-time preview only, wrapped in AppTheme.
 */
@Preview
@Composable
private fun MenuItemShimmerPreview() {
    AppTheme {
        MenuItemShimmer()
    }
}
