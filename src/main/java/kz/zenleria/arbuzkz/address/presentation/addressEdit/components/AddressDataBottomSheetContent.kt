/*
 * Renders the bottom sheet where a user confirms a delivery address: city, the street-and-house
 * line, apartment details and a comment, then a save button. Field edits are held in local Compose
 * state seeded from the AddressEditDVO snapshot, so typing emits no intents. Only the save click
 * merges these drafts into a copy of the snapshot and sends OnSaveAddressClick, together with a
 * location-permission check made at that moment. City choice is the exception: it updates the
 * local draft and also emits OnSelectCity at once. AddressMode decides what is shown: Edit mode
 * shows the city as fixed text, and Basic add mode hides the detail inputs.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditIntents
import kz.zenleria.arbuzkz.address.presentation.model.AddressEditDVO
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.common.domain.City

import unnamed.AppButton
import unnamed.AppTextField
import unnamed.AppTypography
import unnamed.ButtonStateDefault
import unnamed.ButtonStateLoading
import unnamed.StringKey
import unnamed.hasLocationPermissions
import unnamed.stringResource

@Composable
fun AddressDataBottomSheetContent(
    uiState: State<AddressEditDVO>,
    onUiEvent: (AddressEditIntents.Action) -> Unit,
) {
    // Keyed on the upstream city, so when the state publishes a different city this draft is
    // recreated from it. Between such changes it holds the last pick from the header, and that
    // pick is what the save click sends.
    var selectedCityState by remember(uiState.value.selectedCity) {
        mutableStateOf(uiState.value.selectedCity)
    }

    // Each detail draft is keyed on its own upstream value. If the state delivers a new apartment,
    // entrance, floor or comment, whatever the user typed in that field is replaced by the new
    // value. Typing alone changes only these drafts and never the DVO.
    var apartmentInput by remember(uiState.value.addressDetails.apartment) {
        mutableStateOf(uiState.value.addressDetails.apartment)
    }
    var entranceInput by remember(uiState.value.addressDetails.entrance) {
        mutableStateOf(uiState.value.addressDetails.entrance)
    }
    var floorInput by remember(uiState.value.addressDetails.floor) {
        mutableStateOf(uiState.value.addressDetails.floor)
    }

    var commentInput by remember(uiState.value.comment) {
        mutableStateOf(uiState.value.comment)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .imePadding()
            .pointerInput(Unit) {}
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The header displays the upstream city rather than the local draft, so what it shows
            // follows the state's response to OnSelectCity, while the draft records the pick for
            // saving.
            AddressDataBottomSheetHeader(
                mode = uiState.value.args.addressMode,
                city = uiState.value.selectedCity,
                availableCities = uiState.value.availableCities,
                onCitySelect = { selectedCity ->
                    selectedCityState = selectedCity
                },
                onUiEvent = onUiEvent
            )
            // The name line cannot be typed into: it is disabled and read-only, with an empty
            // change handler. Tapping it sends OnStreetHouseClick and then ClearEffect, in that
            // order, with no ripple because indication is null.
            AppTextField(
                value = uiState.value.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            onUiEvent(AddressEditIntents.Action.OnStreetHouseClick)
                            onUiEvent(AddressEditIntents.Action.ClearEffect)
                        }
                    ),
                onValueChange = {},
                enabled = false,
                readOnly = true,
                label = { Text(stringResource(StringKey.AddressStreetSearch)) },
                singleLine = true,
            )
            // Passes the drafts down and receives edits back through the callbacks. In Basic mode
            // nothing is drawn here, and the save still sends the seeded values unchanged.
            AddressDetailsInputs(
                mode = uiState.value.args.addressMode,
                apartmentInput = apartmentInput,
                entranceInput = entranceInput,
                floorInput = floorInput,
                commentInput = commentInput,
                onApartmentInputChange = { newValue ->
                    apartmentInput = newValue
                },
                onEntranceInputChange = { newValue ->
                    entranceInput = newValue
                },
                onFloorInputChange = { newValue ->
                    floorInput = newValue
                },
                onCommentInputChange = { newValue ->
                    commentInput = newValue
                },
            )
            val context = LocalContext.current
            // Recomputed only when one of the keyed values changes. Example: with saving, loading
            // and deleting all false, isBusy is false and the button is enabled; with any single
            // flag true, isBusy is true and the leading !isBusy makes the result false.
            val isEnabled by remember(
                uiState.value.isAddressSaving,
                uiState.value.isAddressLoading,
                uiState.value.isAddressDeleting,
                uiState.value.name,
            ) {
                val isBusy = uiState.value.isAddressSaving ||
                        uiState.value.isAddressLoading ||
                        uiState.value.isAddressDeleting
                mutableStateOf(!isBusy && (uiState.value.name.isNotBlank() || !isBusy))
            }

            // Shows the loading look while loading or saving, but not while deleting, when the
            // button is only disabled through isEnabled. debounceTime is passed as 1000, in
            // whatever unit AppButton reads it. On click, the detail and comment drafts are copied
            // into a copy of the current snapshot, and the city draft becomes selectedCity. The
            // fine and coarse permission check runs against the context captured above.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                state = if (uiState.value.isAddressLoading || uiState.value.isAddressSaving) {
                    ButtonStateLoading
                } else {
                    ButtonStateDefault
                },
                text = stringResource(StringKey.Select),
                enabled = isEnabled,
                shape = RoundedCornerShape(12.dp),
                debounceTime = 1000,
                onClick = {
                    val updatedDetails = uiState.value.addressDetails.copy(
                        apartment = apartmentInput,
                        entrance = entranceInput,
                        floor = floorInput
                    )
                    val updatedState = uiState.value.copy(
                        selectedCity = selectedCityState,
                        addressDetails = updatedDetails,
                        comment = commentInput
                    )

                    val hasLocationPermissions = hasLocationPermissions(
                        context = context,
                        locationPermissions = listOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )

                    onUiEvent(
                        AddressEditIntents.Action.OnSaveAddressClick(
                            address = updatedState,
                            isLocationPermissionGranted = hasLocationPermissions
                        )
                    )
                },
            )
        }
    }
}

/**
 * Chooses between an interactive city picker and static text by mode. Both add modes let the user
 * pick. Each pick goes to onCitySelect for the caller's draft and to onUiEvent as OnSelectCity.
 */
@Composable
private fun AddressDataBottomSheetHeader(
    mode: AddressMode,
    city: City,
    availableCities: List<City>,
    onCitySelect: (City) -> Unit,
    onUiEvent: (AddressEditIntents.Action) -> Unit
) {
    when (mode) {
        AddressMode.Add.Basic,
        AddressMode.Add.Detailed -> {
            CitySelectorComponent(
                cities = availableCities,
                selectedCity = city,
                onCitySelected = { selectedCity ->
                    onCitySelect(selectedCity)
                    onUiEvent(AddressEditIntents.Action.OnSelectCity(selectedCity))
                }
            )
        }

        is AddressMode.Edit -> {
            // Edit mode shows the city name only. The saved city therefore stays the seeded one
            // unless the upstream city changes.
            Text(
                text = city.name,
                style = AppTypography.titleMedium,
            )
        }
    }
}

/**
 * Stateless detail form: every value and change handler comes from the caller. mode is nullable
 * and defaults to Add.Detailed. Only Add.Detailed and Edit draw anything, while Add.Basic and null
 * fall to the empty else branch.
 */
@Composable
fun AddressDetailsInputs(
    mode: AddressMode? = AddressMode.Add.Detailed,
    apartmentInput: String,
    entranceInput: String,
    floorInput: String,
    commentInput: String,
    onApartmentInputChange: (String) -> Unit,
    onEntranceInputChange: (String) -> Unit,
    onFloorInputChange: (String) -> Unit,
    onCommentInputChange: (String) -> Unit
) {
    // The Next action on each of the three row fields moves focus to the next focusable item. The
    // comment field's Done action clears focus and hides the keyboard instead.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    when (mode) {
        AddressMode.Add.Detailed,
        is AddressMode.Edit -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                AppTextField(
                    value = apartmentInput,
                    modifier = Modifier.weight(1f),
                    onValueChange = onApartmentInputChange,
                    label = { Text(stringResource(StringKey.AddressesApartment)) },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    singleLine = true,
                )
                AppTextField(
                    value = entranceInput,
                    modifier = Modifier.weight(1f),
                    onValueChange = onEntranceInputChange,
                    label = { Text(stringResource(StringKey.AddressesEntrance)) },
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    singleLine = true,
                )
                // Requests a numeric keyboard, but the value stays a String and no filtering is
                // applied here. The callback receives whatever text arrives.
                AppTextField(
                    value = floorInput,
                    modifier = Modifier.weight(1f),
                    onValueChange = onFloorInputChange,
                    label = { Text(stringResource(StringKey.AddressesFloor)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    singleLine = true,
                )
            }
            // Unlike the three row fields, this one is not singleLine. keyboardController may be
            // null, so hide is a safe call, and clearFocus runs either way.
            AppTextField(
                value = commentInput,
                modifier = Modifier.fillMaxWidth(),
                onValueChange = onCommentInputChange,
                label = { Text(stringResource(StringKey.AddressComment)) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    }
                ),
            )
        }

        else -> Unit
    }
}
