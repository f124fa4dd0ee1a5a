/*
 * Dialog variant of a Cicerone Screen. It supplies the DialogFragment to display and a
 * clearContainer flag.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen

/** A Cicerone screen shown as a [DialogFragment] by the app's navigator. */
interface DialogScreen : Screen {
    val clearContainer: Boolean
    fun createDialog(factory: FragmentFactory): DialogFragment
}
