/*
 * Draws one tappable address suggestion row and a shimmer placeholder for it. The row shows the
 * address name and description and sends the address it was given back through onUiEvent when
 * tapped. The placeholder uses the same padding and trailing arrow icon, so loading rows take
 * roughly the place of loaded ones. Both read text styles from appTypography().
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListIntents
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import unnamed.appTypography

@Composable
fun AddressSuggestionItem(
    address: GeoAddress,
    onUiEvent: (SuggestionListIntents.Action) -> Unit
) {
    // The click handler sits before the padding, so the whole padded area of the row, arrow
    // included, reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The address parameter is sent back unchanged, so the handler gets the exact
                // suggestion this row was drawn from.
                onUiEvent(SuggestionListIntents.Action.OnSuggestionAddressClick(address))
            }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the 26dp icon and the 8dp gap,
        // so long names wrap instead of pushing the arrow off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No overflow is set here, so a name longer than two lines is cut off without an
            // ellipsis, unlike the caption below.
            Text(
                address.name,
                maxLines = 2,
                style = appTypography().subtitle
            )
            // A null description becomes an empty string rather than hiding this Text.
            Text(
                address.description ?: "",
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().caption.copy(color = Color(0xFFBDBDBD))
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.icons_system_next),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .padding(end = 8.dp)
        )
    }
}

@Composable
fun AddressSuggestionItemShimmer() {
    // The column has no weight here, so SpaceBetween is what pushes the arrow to the far end, as
    // weight(1f) does in the real row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed bar sizes stand in for the taller subtitle line and the shorter caption
            // line.
            Shimmer(modifier = Modifier.size(240.dp, 18.dp))
            Shimmer(modifier = Modifier.size(190.dp, 14.dp))
        }
        Icon(
            painter = painterResource(id = R.drawable.icons_system_next),
            contentDescription = null,
            modifier = Modifier
                .size(26.dp)
                .padding(end = 8.dp)
        )
    }
}
