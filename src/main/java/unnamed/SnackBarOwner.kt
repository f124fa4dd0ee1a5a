/*
 * Lets an implementing screen show a typed snackbar with one call.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** A screen that shows snackbars over its own view (a fragment). */
interface SnackBarOwner {
    /** A snackbar with [message], shown for [duration] (a Snackbar length; 0 = long). */
    fun showSnackBar(message: String, duration: Int = 0, type: SnackbarType = SnackbarType.Info) {
        // An owner that is not a fragment passes a null view. A duration of 0 becomes LENGTH_LONG;
        // any other duration is passed as given.
        showAppSnackbar((this as? Fragment)?.view, message, type, if (duration == 0) Snackbar.LENGTH_LONG else duration)
    }
}
