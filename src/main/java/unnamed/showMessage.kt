/*
 * Resolves a string key and shows its text as a snackbar, defaulting to the Info style.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * A snackbar with the text of [key] over [host]'s view, with an optional action (the lowered
 * `showMessage(fragment, host, key, textProvider, action, style, default)` form).
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.showMessage(
    host: Fragment,
    key: StringKey,
    textProvider: StringProvider,
    action: ListRetryAction? = null,
    style: SnackbarType? = null,
    default: Int = 0,
) {
    // A null style means Info; the text appears over this receiver's view, because
    // showMessageSnackbar reads the view of its first argument.
    showMessageSnackbar(this, host, textProvider.getString(key), action?.let { a -> { a.invoke() } }, style ?: SnackbarType.Info)
}
