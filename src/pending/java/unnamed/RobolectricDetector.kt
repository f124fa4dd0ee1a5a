/*
 * Creates a RobolectricSupport once at class load, only when the lowercased build fingerprint
 * equals "robolectric"; otherwise the field stays null.
 */
package unnamed

import android.os.Build
import java.util.Locale

abstract class RobolectricDetector {
    companion object {
        @JvmField
        val robolectricHelper: RobolectricSupport? = if (
            Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
        ) {
            RobolectricSupport()
        } else {
            null
        }
    }
}
