/*
 * Opens a URL with ACTION_VIEW and discards any failure.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens [url] outside the app (browser or the app that handles it) with ACTION_VIEW; no handler, no-op. */
fun Fragment.openExternalUrl(url: String) {
    // runCatching swallows every exception, including a missing handler or a detached fragment.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
