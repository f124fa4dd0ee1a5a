/*
 * Shows the address edit screen as a full-size map with an overlay on top, both driven by one view
 * model state. Map callbacks (ready, move started, geocoded, geocode failed) and overlay events
 * become actions dispatched to the view model. The state's location and needToMoveMap flag flow
 * back into the map. One-shot effects either show an error toast or start the location flow. That
 * flow checks the permission and reports the outcome with the screen's source. When the permission
 * is granted, it also asks for the current position.
 */
package kz.zenleria.arbuzkz.address.presentation.addressEdit

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.address.presentation.addressEdit.components.MapOverlayContent
import kz.zenleria.arbuzkz.address.presentation.utils.LocationHelper
import kz.zenleria.arbuzkz.map.presentation.MapComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseMviFragment
import unnamed.ViewModelContract
import unnamed.getFragmentArgs

/**
 * Adding or editing an address on the map: the map with its pin under the overlay (buttons and the
 * address details sheet). The pin's place is geocoded; saving makes it the session address.
 */
class AddressEditFragment : BaseMviFragment() {

    override val args: AddressEditFlowFragment.Args by getFragmentArgs()

    /**
     * The base class's view model slot is left empty, because the screen talks only to the view
     * model below.
     */
    override val viewmodel: ViewModelContract? = null

    /**
     * Built with the fragment args as its parameter.
     */
    private val viewModel: AddressEditViewModel by viewModel { parametersOf(args) }

    /**
     * Given a lambda rather than a context, so requireContext is not called when the helper is
     * created.
     */
    private val locationHelper by lazy { LocationHelper { requireContext() } }

    @Composable
    override fun ComposeScreenContent() {
        val uiState = viewModel.uiState.collectAsState()
        // Keyed on Unit, so effects are collected once for the composition and not restarted on
        // each state change.
        LaunchedEffect(Unit) {
            viewModel.uiEffect.collect { effect ->
                when (effect) {
                    is AddressEditIntents.Effect.ErrorSnackbarEffect ->
                        Toast.makeText(requireContext(), effect.cause.message.orEmpty(), Toast.LENGTH_LONG).show()
                    AddressEditIntents.Effect.RequestLocationPermissions -> requestLocation()
                    else -> Unit
                }
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // A failed geocode is reported together with whether the location permission is
            // granted at that moment.
            MapComponent(
                onMapReady = { viewModel.dispatch(AddressEditIntents.Action.OnMapReady) },
                onMapMoveStarted = { viewModel.dispatch(AddressEditIntents.Action.OnMapMoving) },
                onLocationGeocoded = { viewModel.dispatch(AddressEditIntents.Action.OnLocationGeocoded(it)) },
                onGeocodeFailed = {
                    viewModel.dispatch(AddressEditIntents.Action.OnGeocodeFailed(locationHelper.isLocationPermissionGranted()))
                },
                location = uiState.value.location,
                needToMoveMap = uiState.value.needToMoveMap,
            )
            MapOverlayContent(uiState = uiState, onUiEvent = { viewModel.dispatch(it) })
        }
    }

    private fun requestLocation() {
        if (locationHelper.isLocationPermissionGranted()) {
            // The grant is dispatched before the position is requested, so that action always
            // reaches the view model ahead of the location.
            viewModel.dispatch(AddressEditIntents.Action.OnLocationPermissionGranted(args.source))
            locationHelper.requestCurrentLocation {
                viewModel.dispatch(AddressEditIntents.Action.OnCurrentLocationReceived(it))
            }
        } else {
            viewModel.dispatch(AddressEditIntents.Action.OnLocationPermissionDenied(args.source))
        }
    }
}
