/*
 * Builds the authentication flow dialog: createDialog creates an AuthFlowFragment, casts it to
 * DialogFragment and replaces its arguments with a bundle holding the ScreenArgs under a key equal
 * to the fragment's class name.
 */
package kz.zenleria.arbuzkz.auth.presentation

import androidx.fragment.app.DialogFragment

import unnamed.BundleBuilder
import unnamed.ClassLocator
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class AuthFlowDialogScreenArg(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {
    /**
     * Recomputed on each access, and the same string is both the navigation key and the bundle key
     * used by putArgs.
     */
    override val screenKey: String
        get() = AuthFlowFragment::class.java.name

    // Stores the screen args in the fragment's arguments under the screen key.
    private fun DialogFragment.putArgs() {
        arguments = BundleBuilder.bundleOf(
            screenKey to arg
        )
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog = ClassLocator.createInstance(AuthFlowFragment::class) as DialogFragment
        dialog.putArgs()
        return dialog
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
