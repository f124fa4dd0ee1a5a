/*
 * Takes map events raised by JavaScript in a WebView and routes them to the given callbacks and
 * the view model. emitEvent turns the JSON payload into a GeoLocation, then branches on the event
 * name. When a move ends, a geocode action is sent only if the shared source flag is Gesture, and
 * the flag then goes back to Gesture. So code that sets Programmatic before it moves the map stops
 * geocoding for that one move only.
 */
package kz.zenleria.arbuzkz.map.presentation.utils

import android.webkit.JavascriptInterface
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.presentation.AddressMapIntents
import kz.zenleria.arbuzkz.map.presentation.AddressMapPickerViewModel
import org.json.JSONObject

class MapJavaScriptInterface(
    private val onMapReady: () -> Unit,
    private val onMapMoving: (MapMoveSource) -> Unit,
    private val onMapMoved: () -> Unit,
    private val viewModel: AddressMapPickerViewModel
) {

    companion object {
        // Shared across instances; reset to Gesture whenever a move ends.
        var mapMoveSource: MapMoveSource = MapMoveSource.Gesture
    }

    /**
     * WebView calls this on its own background thread, so the callbacks run off the main thread.
     */
    @JavascriptInterface
    fun emitEvent(event: String, data: String) {
        val location = parseLocation(data)
        // Event names not in MapJsState match no branch and do nothing, though the payload has
        // already been parsed.
        when (event) {
            MapJsState.MAP_READY -> { onMapReady() }
            MapJsState.MAP_MOVING -> onMapMoving(mapMoveSource)
            MapJsState.MAP_MOVE_END -> {
                onMapMoved()
                if (mapMoveSource == MapMoveSource.Gesture) {
                    geocodeLocation(location)
                }
                mapMoveSource = MapMoveSource.Gesture
            }
        }
    }

    private fun geocodeLocation(location: GeoLocation) {
        viewModel.dispatch(AddressMapIntents.Action.GeocodeLocation(location))
    }

    private fun parseLocation(data: String) = JSONObject(data).run {
        GeoLocation(
            lat = getDouble("lat"),
            lng = getDouble("lng"),
        )
    }

    object MapJsState {
        const val MAP_READY = "mapready"
        const val MAP_MOVING = "move"
        const val MAP_MOVE_END = "moveend"
    }
}
