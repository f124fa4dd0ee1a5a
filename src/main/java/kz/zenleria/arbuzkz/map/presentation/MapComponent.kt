/*
 * Shows a map in a Compose screen by hosting one web view that loads a bundled HTML page and
 * exchanges calls with it in both directions. Page events come in through an object registered as
 * "androidInterface", which reports readiness and movement and also receives the view model. Moves
 * go out as javascript: URLs that call setMapCenter. Geocoding results arrive as effects from the
 * view model, are passed to the callbacks and then cleared. Before each move, the move source is
 * stored on MapJavaScriptInterface itself rather than on an instance, so the later moved callback
 * can report it.
 */
package kz.zenleria.arbuzkz.map.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import kz.zenleria.arbuzkz.common.presentation.view.ZenleriaWebView
import kz.zenleria.arbuzkz.map.domain.entity.GeoAddress
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.map.presentation.AddressMapIntents.State
import kz.zenleria.arbuzkz.map.presentation.utils.MapJavaScriptInterface
import kz.zenleria.arbuzkz.map.presentation.utils.MapMoveSource
import unnamed.koinViewModel

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun MapComponent(
    onMapReady: () -> Unit,
    onMapMoved: (MapMoveSource) -> Unit = {},
    onMapMoveStarted: () -> Unit = {},
    onGeocodeStarted: () -> Unit = {},
    onLocationGeocoded: (GeoAddress) -> Unit,
    onGeocodeFailed: () -> Unit,
    location: GeoLocation,
    needToMoveMap: Boolean,
) {
    val viewModel = koinViewModel<AddressMapPickerViewModel>()
    val context = LocalContext.current
    // remember keeps a single web view across recompositions, so the instance set up by the
    // factory is the same one the effects drive and disposal destroys.
    val webView = remember { ZenleriaWebView(context) }
    val uiEffect by viewModel.uiEffect.collectAsState(initial = State.Idle)

    AndroidView(
        factory = { ctx ->
            setupWebView(
                webView = webView,
                onMapReady = onMapReady,
                onMapMoved = onMapMoved,
                onMapMoveStarted = onMapMoveStarted,
                viewModel = viewModel,
                context = ctx
            )
        }
    )

    DisposableEffect(Unit) {
        createDisposeEffect(webView, this)
    }

    // Keyed on the effect value, so this block restarts only when a different value is collected.
    LaunchedEffect(uiEffect) {
        when (val state = uiEffect) {
            State.Idle -> { }
            State.GeocodeFailed -> onGeocodeFailed()
            State.GeocodeStarted -> onGeocodeStarted()
            is State.LocationGeocoded -> {
                onLocationGeocoded(state.geoAddress)
                // A geocoded result also recenters the map, tagged Programmatic so the moved
                // callback can tell it apart from a user move.
                moveMapToLocation(
                    webView,
                    state.geoAddress.location,
                    MapMoveSource.Programmatic
                )
            }
        }
        // Dispatched after every branch, Idle included, so each effect is handled and then cleared
        // through the view model.
        viewModel.dispatch(AddressMapIntents.Action.ClearEffect)
    }

    LaunchedEffect(needToMoveMap) {
        if (needToMoveMap) {
            // Runs only on a change of the flag. A change from false to true moves once, and
            // staying true does not move again.
            moveMapToLocation(webView, location, MapMoveSource.Gesture)
        }
    }
}

/**
 * Sets up the web view that shows the map
 * */
private fun setupWebView(
    webView: ZenleriaWebView,
    onMapReady: () -> Unit,
    onMapMoved: (MapMoveSource) -> Unit,
    onMapMoveStarted: () -> Unit,
    viewModel: AddressMapPickerViewModel,
    context: Context
): ZenleriaWebView {
    webView
        .apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A plain WebViewClient keeps page navigations inside this view.
            webViewClient = WebViewClient()
            addJavascriptInterface(
                MapJavaScriptInterface(
                    onMapReady = onMapReady,
                    onMapMoving = { onMapMoveStarted() },
                    onMapMoved = { onMapMoved(MapJavaScriptInterface.mapMoveSource) },
                    viewModel = viewModel
                ),
                "androidInterface"
            )
            loadUrl("file:///android_asset/map.html")
        }

    return webView
}

private fun createDisposeEffect(
    webView: ZenleriaWebView,
    scope: DisposableEffectScope,
): DisposableEffectResult =
    scope.run {
        object : DisposableEffectResult {
            override fun dispose() {
                // Removes the interface under the same name it was registered with, before the
                // view is destroyed.
                webView.removeJavascriptInterface("androidInterface")
                webView.destroy()
            }
        }
    }

private fun moveMapToLocation(
    webView: ZenleriaWebView,
    location: GeoLocation,
    moveSource: MapMoveSource,
) {
    // Stored before the script runs because the moved callback reads this value afterwards.
    MapJavaScriptInterface.mapMoveSource = moveSource
    // The try/catch logs a failed call in the page console instead of letting it throw there. For
    // example, lat 1.5 and lng 2.5 run setMapCenter(1.5,2.5).
    webView.loadUrl(
        "javascript:try{setMapCenter(${location.lat},${location.lng})}catch(error){console.error(error.message);}"
    )
}
