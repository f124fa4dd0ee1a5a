/*
 * Builds the current-location entry of the suggestion list in three states. There is a prompt that
 * sends OnCurrentLocationClicked, a row that shows a known location by nesting
 * AddressSuggestionItem, and a shimmer for that row. All three use the same navigator icon and
 * outer padding, so switching between them keeps the layout steady. Choosing a known location goes
 * through the same OnSuggestionAddressClick action as any other suggestion, because the click
 * comes from the nested item.
 */
package kz.zenleria.arbuzkz.address.presentation.suggestionList.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.presentation.suggestionList.SuggestionListIntents
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import unnamed.StringKey
import unnamed.appTypography
import unnamed.localizedStringResource

@Composable
fun AllowCurrentLocationComponent(
    onUiEvent: (SuggestionListIntents.Action) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple()) {
                onUiEvent(SuggestionListIntents.Action.OnCurrentLocationClicked)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_system_navigator),
            contentDescription = "Location",
            modifier = Modifier.padding(end = 8.dp),
        )
        Text(
            text = localizedStringResource(StringKey.AddressRequestLocationPermission),
            modifier = Modifier.padding(vertical = 12.dp),
            style = appTypography().subtitle,
        )
    }
}

@Composable
fun CurrentLocationTextComponent(
    currentLocation: GeoAddress,
    onUiEvent: (SuggestionListIntents.Action) -> Unit
) {
    // This row has no click handler of its own. Taps reach AddressSuggestionItem, which sends
    // OnSuggestionAddressClick with currentLocation.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_system_navigator),
            contentDescription = "Location",
            modifier = Modifier.padding(end = 8.dp),
        )
        // The nested item adds its own 16dp horizontal and 8dp vertical padding inside this row's
        // 16dp padding, so its text sits further in than the prompt's.
        AddressSuggestionItem(
            currentLocation,
            onUiEvent
        )
    }
}

@Composable
fun CurrentLocationTextComponentShimmer() {
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.icons_system_navigator),
            contentDescription = "Location",
            modifier = Modifier.padding(end = 8.dp),
        )
        // This mirrors CurrentLocationTextComponent with the placeholder in place of the item, so
        // the row keeps its icon and padding while loading.
        AddressSuggestionItemShimmer()
    }
}
