package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [text] in a Material snackbar over [view] (the app's snackbars; their Compose styling by
 * [type] is not in the tree), with an optional action (labelled "try again" when no [actionText] is
 * given); nothing when there is no view.
 */
internal fun showAppSnackbar(
    view: View?,
    text: CharSequence,
    @Suppress("UNUSED_PARAMETER") type: SnackbarType,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: CharSequence? = null,
    action: (() -> Unit)? = null,
): Snackbar? {
    view ?: return null
    val snackbar = Snackbar.make(view, text, duration)
    if (action != null) snackbar.setAction(actionText ?: StringProviderImpl(view.context).getString(StringKey.TryAgain)) { action() }
    snackbar.show()
    return snackbar
}

/** A snackbar with [text] over this fragment's view. */
fun Fragment.showSnackbar(text: String, type: SnackbarType = SnackbarType.Info) {
    showAppSnackbar(view, text, type)
}

/** A snackbar with [text] over [fragment]'s view ([host] is the fragment that asked for it). */
@Suppress("UNUSED_PARAMETER")
fun showSnackbar(fragment: Fragment, host: Fragment, text: String, type: SnackbarType = SnackbarType.Info) {
    showAppSnackbar(fragment.view, text, type)
}

/** A snackbar over this view with the text of [key]. */
fun View.showSnackbar(textProvider: StringProvider, key: StringKey, type: SnackbarType = SnackbarType.Error) {
    showAppSnackbar(this, textProvider.getString(key), type)
}
