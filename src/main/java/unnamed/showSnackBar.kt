package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** A snackbar with [message] over this fragment's view, shown for [duration] (a Snackbar length; 0 = long), with an optional [action]. */
fun Fragment.showSnackBar(message: String, duration: Int = 0, type: SnackbarType = SnackbarType.Info, action: (() -> Unit)? = null) {
    showAppSnackbar(view, message, type, if (duration == 0) Snackbar.LENGTH_LONG else duration, action = action)
}

/**
 * [showSnackBar] in compiled form `(fragment, host, message, action, duration, type, mask)`: set
 * bits of [mask] take the defaults (8 duration, 16 type).
 */
@Suppress("UNUSED_PARAMETER")
fun showSnackBar(
    fragment: Fragment, host: Fragment, message: String, action: (() -> Unit)?, duration: Int, type: SnackbarType?, mask: Int,
) {
    fragment.showSnackBar(
        message,
        if (mask and 8 != 0) 0 else duration,
        if (mask and 16 != 0 || type == null) SnackbarType.Info else type,
        action,
    )
}
