/*
 * Gives fragment transactions one fade transition, used both when opening and when closing
 * screens.
 */
package unnamed

import androidx.fragment.app.FragmentTransaction

/** The app's default screen transition: the new screen fades in, the old one fades out. */
object DefaultAnimations {
    fun applyTo(transaction: FragmentTransaction) {
        // The ids are enter, exit, pop-enter and pop-exit, so back navigation repeats the forward
        // fade.
        transaction.setCustomAnimations(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    }
}
