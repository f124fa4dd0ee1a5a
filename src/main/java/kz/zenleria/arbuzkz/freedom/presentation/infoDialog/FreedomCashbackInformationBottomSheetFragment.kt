/*
 * Shows a bottom sheet whose content comes from the view model's informationDialog state and whose
 * user actions go back to the view model's actions flow. The fragment's Args reach the view model
 * through parametersOf.
 */
package kz.zenleria.arbuzkz.freedom.presentation.infoDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackInformationDialog
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.components.FreedomCashbackInformationScreenContent
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.FreedomCashbackInformationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.ScreenArgs
import unnamed.getFragmentArgs

/**
 * Bottom sheet telling the Freedom bank cashback terms, opened from product cards, the search
 * bar, Home and checkout through FreedomScreens.CashbackInformationScreen.
 */
class FreedomCashbackInformationBottomSheetFragment : BaseComposeFragment(0) {

    override val args: Args by getFragmentArgs<Args>()

    /**
     * Created lazily on first access with args, so args must be readable from the fragment by
     * then.
     */
    override val viewmodel: FreedomCashbackInformationViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun ComposeScreenContent() {
        val dialog by viewmodel.informationDialog.collectAsState()
        // Nothing is drawn while the dialog state is null.
        dialog?.let { FreedomCashbackInformationScreenContent(it) { action -> sendAction(action) } }
    }

    private fun sendAction(action: unnamed.UiAction) {
        // emit suspends, so it runs in pageScope rather than being called directly from the click
        // callback.
        pageScope.launch { viewmodel.actions.emit(action) }
    }

    @Parcelize
    data class Args(
        val source: Source,
        val freedomCashbackInformationDialog: FreedomCashbackInformationDialog? = null,
    ) : ScreenArgs()
}
