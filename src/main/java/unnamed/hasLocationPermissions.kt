package unnamed

import android.content.Context

/** True when every one of [locationPermissions] is granted to [context]. */
fun hasLocationPermissions(context: Context, locationPermissions: List<String>): Boolean =
    context.isPermissionsGranted(locationPermissions)
