/*
 * Launches a link with an ACTION_VIEW intent and quietly ignores links that no installed app can
 * open.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens [deeplink] (the app's own scheme or an outside link) with ACTION_VIEW; no handler, no-op. */
fun Fragment.openDeeplink(deeplink: String) {
    // Only ActivityNotFoundException is caught; any other failure of startActivity reaches the
    // caller.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
    } catch (e: ActivityNotFoundException) {
        // Nothing on the device opens this link.
    }
}
