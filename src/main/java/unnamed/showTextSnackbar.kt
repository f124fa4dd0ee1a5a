/*
 * Resolves a string key through the provider and shows its text over the first fragment's view,
 * without an action.
 */
package unnamed

import androidx.fragment.app.Fragment

/** A snackbar with the text of [key] over [fragment]'s view. */
@Suppress("UNUSED_PARAMETER")
fun showTextSnackbar(
    fragment: Fragment,
    host: Fragment,
    key: StringKey,
    textProvider: StringProvider,
    snackbarStyle: SnackbarType = SnackbarType.Info,
) {
    showAppSnackbar(fragment.view, textProvider.getString(key), snackbarStyle)
}
