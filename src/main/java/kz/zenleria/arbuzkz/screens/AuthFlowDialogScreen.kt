/*
 * Describes a dialog destination for the auth flow whose fragment comes from
 * ReflectiveInstances.newInstance given AuthFlowFragment's class, and whose screen key is computed
 * from this instance by DialogScreenKeys.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kotlin.reflect.KProperty
import unnamed.DialogDestination
import unnamed.DialogScreenKeys
import unnamed.ReflectiveInstances
import androidx.fragment.app.FragmentFactory

class AuthFlowDialogScreen(override val clearContainer: Boolean) : DialogDestination {

    override val screenKey: String
        get() = DialogScreenKeys.keyOf(this)

    /**
     * Lets an instance act as a read-only property delegate, so a property declared with by on it
     * yields this same destination.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogDestination {
        return this
    }

    // The fragment is instantiated reflectively; the factory is not consulted.
    override fun createFragment(factory: FragmentFactory): DialogFragment {
        return (ReflectiveInstances.newInstance(AuthFlowFragment::class)) as DialogFragment
    }
}
