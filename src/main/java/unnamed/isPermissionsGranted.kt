package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when every one of [permissions] is granted to this context. */
fun Context.isPermissionsGranted(permissions: List<String>): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
