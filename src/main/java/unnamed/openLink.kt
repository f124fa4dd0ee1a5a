/*
 * Hands a URL to whichever app handles ACTION_VIEW for it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens [url] in the app that handles it (the browser for a web link); nothing when none does. */
fun Fragment.openLink(url: String) {
    // Any exception from startActivity is dropped, so when no app handles the link, nothing
    // happens.
    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
