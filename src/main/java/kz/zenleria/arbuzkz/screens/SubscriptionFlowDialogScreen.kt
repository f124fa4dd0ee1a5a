/*
 * Describes a dialog navigation target that creates a SubscriptionFlowFragment as a DialogFragment
 * and stores the caller's ScreenArgs in its arguments. createDialog makes a new dialog on each
 * call, and putArgs runs before it is returned, so the dialog holds its args from the start.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment

import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class SubscriptionFlowDialogScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    DialogScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    override val screenKey: String
        get() = SubscriptionFlowFragment::class.java.name
    override fun createDialog(factory: FragmentFactory): DialogFragment = SubscriptionFlowFragment::class.instantiate().apply(::putArgs)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
