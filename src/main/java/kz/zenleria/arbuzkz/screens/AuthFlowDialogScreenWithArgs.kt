/*
 * Adds an argument object to the auth flow dialog destination. clearContainer and screenKey are
 * forwarded to an inner AuthFlowDialogScreen built with the same flag. createFragment creates the
 * fragment the same way and then attaches the arguments before returning it.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import unnamed.ArgumentBundles
import unnamed.DialogDestination
import unnamed.ReflectiveInstances
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory

class AuthFlowDialogScreenWithArgs(clearContainer: Boolean, val arg: ScreenArgs) : DialogDestination {
    private val delegate: DialogDestination = AuthFlowDialogScreen(clearContainer)

    private fun putArgs(fragment: DialogFragment) {
        // The bundle key is the fully qualified name of AuthFlowFragment, so the fragment has to
        // read arg back under that exact key.
        fragment.arguments = ArgumentBundles.create(Pair(AuthFlowFragment::class.java.name, arg))
    }

    override fun createFragment(
        factory: FragmentFactory,
    ): DialogFragment {
        return (ReflectiveInstances.newInstance(AuthFlowFragment::class) as DialogFragment)
            .also {
                putArgs(it)
            }
    }

    override val clearContainer: Boolean
        get() = delegate.clearContainer
    /**
     * Computed from the inner AuthFlowDialogScreen instance, not from this wrapper.
     */
    override val screenKey: String
        get() = delegate.screenKey
}
