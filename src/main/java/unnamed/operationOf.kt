/*
 * Shows an AlertDialog about a failed operation, with retry and close buttons labelled through the
 * string provider.
 */
package unnamed

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Tells that an operation (a payment) failed with [error] in a dialog; "Try again" runs [action],
 * "Close" only dismisses.
 */
fun operationOf(fragment: Fragment, error: String, action: TryAgainAction) {
    // A fragment that is not attached to a context shows nothing.
    val context = fragment.context ?: return
    val strings = StringProviderImpl(context)
    AlertDialog.Builder(context)
        .setMessage(error)
        .setPositiveButton(strings.getString(StringKey.ActionRetry)) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed before the retry runs, so it is gone before the retried work
            // begins.
            action.invoke()
        }
        .setNegativeButton(strings.getString(StringKey.Close)) { dialog, _ -> dialog.dismiss() }
        .show()
}
