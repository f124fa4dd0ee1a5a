/*
 * Describes a dialog destination that opens CardSelectionBottomSheet with a ScreenArgs value:
 * createDialog builds the sheet, then putArgs stores arg in its arguments under screenKey, which
 * is the sheet's fully qualified class name.
 */
package kz.zenleria.arbuzkz.screens

import androidx.fragment.app.DialogFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionBottomSheet
import unnamed.BundleBuilder
import unnamed.DialogScreen
import unnamed.ScreenArgs
import androidx.fragment.app.FragmentFactory
import kotlin.reflect.KProperty
import unnamed.create

class ScreensCardSelectionBottomSheetScreenSpecialInlinedDialogScreenArgDefaultClosure(
    override val clearContainer: Boolean,
    val arg: ScreenArgs
) : DialogScreen {

    private fun putArgs(fragment: DialogFragment) {
        // The bundle holds a single entry, and assigning it replaces any arguments the dialog
        // already had.
        fragment.arguments = BundleBuilder.bundleOf(Pair(screenKey, arg))
    }

    override fun createDialog(factory: FragmentFactory): DialogFragment {
        val dialog: DialogFragment = create(CardSelectionBottomSheet::class)
        // Arguments are set before the dialog is returned, while it is not yet added to any
        // manager.
        putArgs(dialog)
        return dialog
    }

    override val screenKey: String
        get() = CardSelectionBottomSheet::class.java.name

    operator fun getValue(thisRef: Any?, property: KProperty<*>): DialogScreen = this
}
