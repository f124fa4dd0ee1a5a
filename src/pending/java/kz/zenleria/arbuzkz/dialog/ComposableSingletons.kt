/*
 * Keeps a stored composable lambda that draws the alert dialog with fixed arguments: the
 * review-quit warning title, logout and cancel buttons, and a fixed result key.
 */
package kz.zenleria.arbuzkz.dialog

import androidx.compose.runtime.Composable
import unnamed.StringKey

internal object ComposableSingletons {
    internal object ZenleriaAlertDialogFragmentKt {
        /**
         * Created once when the object initializes, so every reference shares this lambda
         * instance.
         */
        val lambda_1: @Composable () -> Unit = {
            ZenleriaAlertDialog(
                args = ZenleriaAlertDialogFragment.Args(
                    title = StringKey.WriteReviewQuitWarningDialogTitle,
                    primaryButtonText = StringKey.Logout,
                    secondaryButtonText = StringKey.Cancel,
                    resultKey = "writeReviewDialogKey"
                )
            )
        }
    }
}
