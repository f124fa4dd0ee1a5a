/*
 * Exposes the update-application alert as a DialogScreen. createDialog makes the fragment, casts
 * it to DialogFragment and sets arg in its arguments under screenKey, which is the alert class's
 * name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class UpdateApplicationDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * Evaluated on each access, for example
     * kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet.
     */
    override val screenKey: String
        get() = UpdateApplicationAlertBottomSheet::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // If the created object is not a DialogFragment, the cast throws before putArgs runs.
        return (Instantiator.createInstance(UpdateApplicationAlertBottomSheet::class) as DialogFragment).apply {
            putArgs(this)
        }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
