/*
 * Draws the round floating buttons laid over the address edit screen: a top row whose buttons
 * depend on the address mode, and a location button at the bottom right. Each button reads the
 * shared AddressEditDVO state to decide whether it is enabled. Taps are only reported by passing
 * an AddressEditIntents.Action to onUiEvent, so the handler of those actions does the real work.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditIntents
import kz.zenleria.arbuzkz.address.presentation.model.AddressEditDVO
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode

/**
 * Reading uiState.value inside these composables makes them recompose when the state changes, so
 * the buttons shown and their enabled flags follow the latest mode and progress flags.
 */
@Composable
fun ActionButtonsContent(
    uiState: State<AddressEditDVO>,
    onUiEvent: (AddressEditIntents.Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the mode-dependent row to the top and the location row to the bottom of
    // whatever height the caller gives.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Add.Basic leaves the top row empty, Add.Detailed shows only close, and Edit shows
            // close and delete, which SpaceBetween places at the start and end.
            when (uiState.value.args.addressMode) {
                AddressMode.Add.Basic -> Unit
                AddressMode.Add.Detailed -> CloseFloatingButton(onUiEvent, uiState)
                is AddressMode.Edit -> {
                    CloseFloatingButton(onUiEvent, uiState)

                    DeleteFloatingButton(onUiEvent, uiState)
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            LocationFloatingButton(onUiEvent, uiState)
        }
    }
}

@Composable
private fun CloseFloatingButton(
    onUiEvent: (AddressEditIntents.Action) -> Unit,
    uiState: State<AddressEditDVO>,
) {
    // Close is disabled while a delete or a save is running; for example, isAddressSaving true
    // gives enabled false, so the tap is ignored.
    val enabled = uiState.value.isAddressDeleting.not() && uiState.value.isAddressSaving.not()
    val shape = CircleShape
    IconButton(
        modifier = Modifier
            .shadow(2.dp, shape)
            .background(color = Color.White, shape = shape),
        enabled = enabled,
        onClick = {
            onUiEvent.invoke(AddressEditIntents.Action.OnCloseClicked)
        },
        content = {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = null,
                tint = Color.Black,
            )
        },
    )
}

@Composable
private fun DeleteFloatingButton(
    onUiEvent: (AddressEditIntents.Action) -> Unit,
    uiState: State<AddressEditDVO>,
) {
    // Delete uses the same rule as close: it is disabled while either a delete or a save is in
    // progress.
    val enabled = uiState.value.isAddressDeleting.not() && uiState.value.isAddressSaving.not()
    val shape = CircleShape
    // The cast to AddressMode.Edit in onClick depends on this button being composed only in the
    // Edit branch. The mode is read when the tap happens, and its address goes into
    // OnDeleteClicked.
    IconButton(
        modifier = Modifier
            .shadow(
                elevation = 2.dp,
                shape = shape,
            )
            .background(
                color = Color.White,
                shape = shape,
            ),
        enabled = enabled,
        onClick = {
            val address = (uiState.value.args.addressMode as AddressMode.Edit).address
            onUiEvent.invoke(AddressEditIntents.Action.OnDeleteClicked(address))
        },
        content = {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = null,
                tint = Color.Black,
            )
        },
    )
}

@Composable
private fun LocationFloatingButton(
    onUiEvent: (AddressEditIntents.Action) -> Unit,
    uiState: State<AddressEditDVO>,
) {
    // Unlike close and delete, the location button also waits for isAddressLoading to be false.
    val enabled = uiState.value.isAddressDeleting.not() && uiState.value.isAddressSaving.not() && uiState.value.isAddressLoading.not()
    val shape = CircleShape
    IconButton(
        modifier = Modifier
            .shadow(2.dp, shape)
            .background(color = Color.White, shape = shape),
        enabled = enabled,
        onClick = {
            onUiEvent.invoke(AddressEditIntents.Action.OnLocationClicked)
        },
        content = {
           Icon(
               imageVector = Icons.Default.LocationOn,
               contentDescription = null,
               tint = Color.Black,
           )
        },
    )
}
