/*
 * Builds the address selector screen body as one full-size column, top to bottom: a delivery
 * header, a scrollable address list, an add-address control and, for users who are not friends, a
 * friends delivery banner. All content comes from the single uiState snapshot. Every user action
 * from the list rows, the add control and the banner goes back through the one onUiAction
 * callback.
 */
package kz.zenleria.arbuzkz.address.presentation.addressSelector.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorIntents
import kz.zenleria.arbuzkz.address.presentation.model.AddressSelectorDVO

@Composable
internal fun AddressSelectorContent(
    uiState: AddressSelectorDVO,
    onUiAction: (AddressSelectorIntents.Action) -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth().fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AddressSelectorHeaderComponent(uiState.express, uiState.nearestDeliveryPeriod)

        // weight(1f) gives the list only the height left after the header and the controls below
        // it, so those controls stay on screen while the list scrolls.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {

            if (uiState.addressList.isNotEmpty()) {
                // While a selection is loading, the real rows are replaced by one shimmer row per
                // address, so three addresses give three shimmer rows and the list height stays
                // the same.
                if (uiState.isAddressSelectingLoading) {
                    items(uiState.addressList.size) {
                        AddressSelectItemShimmered()
                    }
                } else {
                    itemsIndexed(
                        items = uiState.addressList,
                        key = { _, item -> item.id }) { _, item ->
                        AddressSelectItem(item, onUiAction)
                        Divider(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = Color(0xFFF5F5F5),
                        )
                    }
                }
            } else {
                // An empty list shows two placeholder rows only while addresses are loading;
                // otherwise the list area stays blank.
                if (uiState.isAddressesLoading) {
                    items(2) {
                        AddressesLoading()
                    }
                }
            }
        }

        AddNewAddressComponent(onUiAction)

        if (uiState.isUserFriend.not()) {
            FriendsBannerComponent(uiState.userFriendsDelivery, onUiAction)
        }
    }

}

/** A shimmer row with the list's divider under it, standing for an address being selected. */
@Composable
private fun AddressSelectItemShimmered() {
    AddressSelectItemShimmer()
    Divider(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = Color(0xFFF5F5F5),
    )
}

/** A shimmer row with the list's divider under it, standing for an address still loading. */
@Composable
private fun AddressesLoading() {
    AddressSelectItemShimmer()
    Divider(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        color = Color(0xFFF5F5F5),
    )
}
