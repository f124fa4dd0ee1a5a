/*
 * Describes a screen that a navigator shows as a dialog fragment built from a FragmentFactory.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen

/** A Cicerone screen shown as a [DialogFragment]; like [DialogScreen] with the factory method named createFragment. */
interface DialogDestination : Screen {
    val clearContainer: Boolean
    /**
     * Gets the factory so implementations can build the dialog through it.
     */
    fun createFragment(factory: FragmentFactory): DialogFragment
}
