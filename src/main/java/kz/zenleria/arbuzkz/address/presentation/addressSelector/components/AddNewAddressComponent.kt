/*
 * Draws the full-width "add address" row: a plus icon followed by a label. A tap anywhere on the
 * row sends OnAddNewAddressClick to the caller's handler, and the row holds no state of its own.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents
import unnamed.StringKey
import unnamed.clickableItem
import unnamed.localizedStringResource
import unnamed.typography

@Composable
fun AddNewAddressComponent(onUiEvent: (AddressSelectorIntents.Action) -> Unit) {
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clickableItem { onUiEvent(AddressSelectorIntents.Action.OnAddNewAddressClick) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.icons_system_plus),
            contentDescription = localizedStringResource(StringKey.CheckoutDeliveryAddAddress),
            tint = Color(0xFF333333)
        )
        // Without weights in the Row, fillMaxWidth lets the label take whatever width the icon
        // leaves. The 12 dp start padding keeps it apart from the icon.
        Text(
            text = localizedStringResource(StringKey.AddressesAddAddress),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 12.dp),
            style = typography.label
        )
    }
}
