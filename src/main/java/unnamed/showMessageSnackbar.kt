/*
 * Passes a ready message to showAppSnackbar over the first fragment's view, in the given style.
 */
package unnamed

import androidx.fragment.app.Fragment

/** A snackbar with [message] over [fragment]'s view, with an optional action. */
@Suppress("UNUSED_PARAMETER")
fun showMessageSnackbar(
    fragment: Fragment,
    host: Fragment,
    message: String,
    action: (() -> Unit)? = null,
    snackbarStyle: SnackbarType = SnackbarType.Info,
) {
    showAppSnackbar(fragment.view, message, snackbarStyle, action = action)
}
