/*
 * Gets the device location once from Google Play services' fused provider and reports it through a
 * callback. The permission check runs first, then a settings check built from a high-accuracy
 * request. Only when both pass is the last known location read and turned into a GeoLocation, and
 * each failing path reports null.
 */
package kz.zenleria.arbuzkz.address.presentation.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation

import unnamed.isPermissionsGranted

internal class LocationHelper(
    val getContext: () -> Context
) {

    /**
     * Both clients are created at construction, so getContext is called then and must already
     * return a usable Context.
     */
    private val locationClient =
        LocationServices.getFusedLocationProviderClient(getContext())

    private val settingsClient =
        LocationServices.getSettingsClient(getContext())

    /**
     * Passes both fine and coarse permissions to isPermissionsGranted, which decides what counts
     * as granted.
     */
    fun isLocationPermissionGranted(): Boolean {
        return getContext().isPermissionsGranted(
            listOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    /**
     * The lint suppression depends on the permission check at the start of this method.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(
        onLocationResult: (GeoLocation?) -> Unit
    ) {
        if (!isLocationPermissionGranted()) {
            onLocationResult(null)
            return
        }

        // This request never starts updates; it only describes the accuracy that
        // checkLocationSettings verifies the device settings against, with a 10 s interval and a 5
        // s minimum.
        val request =
            LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                10_000L
            ).setMinUpdateIntervalMillis(5_000L)
                .build()

        val settingsRequest =
            LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .build()

        // Results arrive asynchronously through Task listeners rather than as a return value.
        settingsClient.checkLocationSettings(settingsRequest)
            .addOnSuccessListener {
                // Settings are satisfied: report the last known location, or null if none
                locationClient.lastLocation
                    .addOnSuccessListener { location ->
                        onLocationResult(
                            location?.let {
                                GeoLocation(
                                    lat = it.latitude,
                                    lng = it.longitude,
                                )
                            }
                        )
                    }
            }
            .addOnFailureListener { onLocationResult(null) }
    }
}
