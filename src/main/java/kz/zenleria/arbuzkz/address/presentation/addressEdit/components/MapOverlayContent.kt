/*
 * Stacks the overlay drawn over the map to fill the screen. It puts the action buttons at the top
 * and the address data bottom sheet content at the bottom. The same uiState and onUiEvent are
 * passed to both children.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditIntents
import kz.zenleria.arbuzkz.address.presentation.model.AddressEditDVO

@Composable
fun MapOverlayContent(
    uiState: State<AddressEditDVO>,
    onUiEvent: (AddressEditIntents.Action) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // statusBarsPadding keeps the top row of buttons below the system status bar, while the
        // column's SpaceBetween pushes the sheet content to the bottom.
        ActionButtonsContent(uiState, onUiEvent, Modifier.statusBarsPadding())

        AddressDataBottomSheetContent(uiState, onUiEvent)
    }
}
