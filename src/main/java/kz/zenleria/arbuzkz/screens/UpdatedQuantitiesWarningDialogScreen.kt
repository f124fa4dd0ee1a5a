/*
 * Represents the quantities warning bottom sheet as a DialogScreen. createDialog builds the
 * fragment, casts it to DialogFragment and attaches arg under screenKey, the fragment's fully
 * qualified class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.QuantitiesWarningBottomSheetFragment
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.Instantiator
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty

class UpdatedQuantitiesWarningDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs,
) : DialogScreen {

    /**
     * For example
     * kz.zenleria.arbuzkz.home.presentation.bottomsheets.QuantitiesWarningBottomSheetFragment,
     * recomputed on each read.
     */
    override val screenKey: String
        get() = QuantitiesWarningBottomSheetFragment::class.java.name

    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        // The cast raises ClassCastException if the instance is not a DialogFragment; otherwise
        // apply returns the same fragment with its arguments already set.
        return (Instantiator.createInstance(QuantitiesWarningBottomSheetFragment::class) as DialogFragment)
            .apply {
                putArgs(this)
            }
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
