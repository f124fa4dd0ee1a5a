/*
 * Describes a dialog navigation target for SubscriptionPaymentBottomSheet that passes the caller's
 * ScreenArgs in the dialog's arguments. createDialog builds a new sheet on each call and runs
 * putArgs on it, and screenKey, derived from the sheet's class, names both the screen and the
 * bundle entry.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment

import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet

import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.bundleOf
import unnamed.instantiate

class SubscriptionPaymentDialogScreen(override val clearContainer: Boolean, private val arg: ScreenArgs) :
    DialogScreen {
    // The args are stored in the bundle under the screen key.
    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = bundleOf(screenKey to arg)
    }

    override val screenKey: String
        get() = SubscriptionPaymentBottomSheet::class.java.name
    override fun createDialog(factory: FragmentFactory): DialogFragment = SubscriptionPaymentBottomSheet::class.instantiate().apply(::putArgs)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
