/*
 * Describes the express-delivery-unavailable bottom sheet as a DialogScreen. createDialog
 * instantiates the fragment class, casts it to DialogFragment and attaches the stored arg under
 * screenKey, so the fragment finds its arguments under its own class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class ExpressDeliveryNotAvailableDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * Recomputed on each read, for example
     * kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment.
     */
    override val screenKey: String
        get() = ExpressDeliveryNotAvailableBottomSheetFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // If the created instance is not a DialogFragment, the cast throws ClassCastException
        // before any arguments are attached.
        return (Instantiator.createInstance(ExpressDeliveryNotAvailableBottomSheetFragment::class) as DialogFragment)
            .apply {
                putArgs(this)
            }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
