/*
 * Builds the sort type picker. createDialog makes a new SortTypesSheet and puts the screen
 * argument into its bundle under the sheet's class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.catalog.presentation.sort.SortTypesSheet
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.createInstance

class SortTypePickerDialogScreen(
    override val clearContainer: Boolean,
    private val arg: ScreenArgs
) : DialogScreen {

    /**
     * Both the navigation key and the bundle key, so the sheet has to read its argument under its
     * own fully qualified class name.
     */
    override val screenKey: String
        get() = SortTypesSheet::class.java.name

    // The argument is stored in the bundle under the screen key
    private fun putArgs(fragment: DialogFragment) {
        fragment.arguments = BundleBuilder.bundleOf(screenKey to arg)
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val fragment: DialogFragment = SortTypesSheet::class.createInstance()
        // The arguments are set before the sheet is returned, so they are present when it is
        // shown.
        putArgs(fragment)
        return fragment
    }

    /**
     * Lets this screen serve as a property delegate for itself.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this

}
