/*
 * Describes a dialog navigation target that shows CancelSubscriptionFeedbackFragment; it carries
 * no arguments, so createDialog returns the new dialog without setting a bundle.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.subscription.presentation.info.CancelSubscriptionFeedbackFragment

import unnamed.DialogScreen
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.instantiate

class CancelSubscriptionFeedbackDialogScreen(override val clearContainer: Boolean) :
    DialogScreen {
    override val screenKey: String
        get() = CancelSubscriptionFeedbackFragment::class.java.name
    override fun createDialog(factory: FragmentFactory): DialogFragment = CancelSubscriptionFeedbackFragment::class.instantiate()
    /**
     * Lets the screen act as a property delegate, where reading the property yields this same
     * object.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
