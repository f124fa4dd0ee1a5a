/*
 * Renders one saved-address row and a shimmer placeholder that shares its paddings, weighted
 * middle column and trailing pen button. A tap on the real row sends OnAddressClick with its
 * address, and the pen button sends OnEditAddressClick with the same address. The placeholder
 * takes no address and sends nothing, but it keeps the same parts, so loading rows take about the
 * same space as loaded ones.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import unnamed.AddressItem
import unnamed.clickableItem
import unnamed.typography

/**
 * The pen button has its own onClick, so a tap on it sends the edit action instead of the row's
 * select action.
 */
@Composable
fun AddressSelectItem(
    address: Address,
    onUiAction: (AddressSelectorIntents.Action) -> Unit
) = Row(
    modifier = Modifier.Companion
        .fillMaxWidth()
        .clickableItem { onUiAction(AddressSelectorIntents.Action.OnAddressClick(address)) }
        .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Companion.CenterVertically
) {
    // The leading indicator is marked selected only when the address is the main one. No selection
    // state is kept here.
    AddressItem(isSelected = address.isMain)
    // weight(1f) gives the text column the width left after the indicator and the button. A long
    // name is then cut off rather than pushing the button out of the row.
    Column(
        modifier = Modifier.Companion
            .weight(1f)
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.Companion.Start
    ) {
        // A null name shows as an empty title, and the title stays on one line with an ellipsis.
        Text(
            text = address.name ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title
        )
        // The city line has no maxLines limit, so a long city name can wrap.
        Text(
            text = address.city.name,
            style = typography.caption.copy(color = Color(0xFFBDBDBD))
        )
    }

    IconButton(
        onClick = { onUiAction(AddressSelectorIntents.Action.OnEditAddressClick(address)) },
        content = {
            Icon(
                painter = painterResource(R.drawable.icon_edit_pen),
                contentDescription = null,
                modifier = Modifier.Companion.size(16.dp)
            )
        }
    )
}

/**
 * The placeholder row has no click on the row itself and always draws the indicator unselected.
 */
@Composable
fun AddressSelectItemShimmer() = Row(
    modifier = Modifier.Companion
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Companion.CenterVertically
) {
    AddressItem(isSelected = false)
    Column(
        modifier = Modifier.Companion
            .weight(1f)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Companion.Start,
    ) {
        // The two bars, 160×14 dp and 12 dp tall at 45 dp wide, with 2 dp between them, take the
        // place of the name and city lines.
        Shimmer(
            modifier = Modifier.Companion.size(
                width = 160.dp,
                height = 14.dp
            )
        )
        Shimmer(
            modifier = Modifier.Companion.size(
                width = 45.dp,
                height = 12.dp
            )
        )
    }

    // The pen button is kept with a click that does nothing, so the placeholder's end part matches
    // a real item's size.
    IconButton(
        onClick = {},
        content = {
            Icon(
                painter = painterResource(R.drawable.icon_edit_pen),
                contentDescription = null,
                modifier = Modifier.Companion.size(16.dp)
            )
        }
    )
}
