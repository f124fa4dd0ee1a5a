/*
 * Opens the cashback information bottom sheet through the router's dialog screens: each
 * CashbackInformationScreen holds the Args, and createDialog builds a new sheet fragment whose
 * arguments bundle holds those Args under screenKey, the sheet's class name.
 */
package kz.zenleria.arbuzkz.freedom.presentation.infoDialog.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import androidx.core.os.bundleOf
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import unnamed.DialogScreen

/**
 * Screens of the Freedom cashback feature; the sheet reads its Args under its class name.
 */
object FreedomScreens {

    class CashbackInformationScreen(
        val args: FreedomCashbackInformationBottomSheetFragment.Args,
    ) : DialogScreen {
        override val clearContainer: Boolean = false

        override val screenKey: String
            get() = FreedomCashbackInformationBottomSheetFragment::class.java.name

        override fun createDialog(factory: FragmentFactory): DialogFragment =
            FreedomCashbackInformationBottomSheetFragment().apply {
                // The label takes the screen's args rather than a member of the apply receiver;
                // they are stored under screenKey.
                arguments = bundleOf(screenKey to this@CashbackInformationScreen.args)
            }
    }
}
