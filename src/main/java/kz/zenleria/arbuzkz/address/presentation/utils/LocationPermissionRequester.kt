/*
 * Wraps a fragment's permission launcher for coarse and fine location. The launcher is registered
 * once, in the constructor through getFragment(). requestLocationPermission opens the system
 * dialog, and the result callback calls onPermissionsGranted or onPermissionsDenied. Build the
 * requester while the fragment is still being created, because registering later throws.
 */
package kz.zenleria.arbuzkz.address.presentation.utils

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts

class LocationPermissionRequester(
    getFragment: () -> Fragment,
    private val onPermissionsGranted: () -> Unit,
    private val onPermissionsDenied: () -> Unit = {},
) {

    private val locationPermission = getFragment().registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        // An empty result is treated as granted.
        when {
            permissions.isEmpty() -> onPermissionsGranted()
            else -> when {
                // Both permissions must be granted. If the user allows only approximate location,
                // the fine entry is false and the denied callback runs.
                permissions.all { entry -> entry.value } -> onPermissionsGranted()
                else -> onPermissionsDenied()
            }
        }
    }

    fun requestLocationPermission() {
        locationPermission.launch(LOCATION_PERMISSIONS)
    }

    companion object {

        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }
}
