/*
 * Shows a Compose bottom sheet whose title, subtitle and link come from the fragment arguments,
 * and queues it through the injected BottomSheetManager. The same Args are passed to the view
 * model through Koin. Each action from the screen content is emitted into the view model's actions
 * flow on pageScope, and the view model handles it. Opening the sheet logs a welcome view event,
 * and dismissing it is reported as a user event.
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets.cashback

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseComposeFragment
import unnamed.QueuedBottomSheet
import kotlinx.coroutines.launch
import unnamed.BottomSheetManager
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.notifyDismissedAsUserEvent

class FreedomCashbackNotificationBottomSheetFragment : BaseComposeFragment(0), QueuedBottomSheet {

    override val queuedBottomSheetManager by inject<BottomSheetManager>()

    override val args: Args by getFragmentArgs<Args>()

    /**
     * The Args go in through parametersOf so that Koin can fill the view model's third constructor
     * parameter.
     */
    override val viewmodel by viewModel<FreedomCashbackNotificationBottomSheetViewModel> {
        parametersOf(args)
    }

    /**
     * The fragment is itself the dialog that the queue manager shows.
     */
    override val bottomSheetDialog: BaseComposeFragment get() = this

    override fun initialize() {
        super.initialize()
        FreedomAnalyticsLogger.viewFreedomWelcome()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissedAsUserEvent(dialog)
    }

    @Composable
    override fun ComposeScreenContent() {
        FreedomCashbackNotificationScreenContent(args) { action -> pageScope.launch { viewmodel.actions.emit(action) } }
    }

    @Parcelize
    data class Args(
        val title: String,
        val subtitle: String,
        val link: String,
    ) : ScreenArgs()
}
