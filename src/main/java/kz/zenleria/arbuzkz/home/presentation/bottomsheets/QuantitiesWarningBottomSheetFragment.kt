/*
 * Builds a warning sheet that shows the message of the Args type with an OK button. It takes part
 * in the queued bottom-sheet flow: the manager comes from Koin, and every dismissal is reported
 * through dismissed(dialog).
 */
package kz.zenleria.arbuzkz.home.presentation.bottomsheets

import android.content.DialogInterface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesMessageType
import org.koin.android.ext.android.inject
import unnamed.BaseComposeFragment
import unnamed.PrimaryButton
import unnamed.QueuedBottomSheet
import unnamed.QueuedBottomSheetManager
import unnamed.ScreenArgs
import unnamed.StringKey
import unnamed.ViewModelContract
import unnamed.appTypography
import unnamed.dismissed
import unnamed.getFragmentArgs
import unnamed.localizedString

/**
 * The sheet telling that items of the cart went away or were reduced after a store change; shown
 * through the queued bottom-sheet manager, which it tells when it closes.
 */
class QuantitiesWarningBottomSheetFragment : BaseComposeFragment(), QueuedBottomSheet {

    @Parcelize
    data class Args(val type: UpdatedQuantitiesMessageType) : ScreenArgs()

    override val args: Args by getFragmentArgs()

    override val viewmodel: ViewModelContract? = null

    override val queuedBottomSheetManager: QueuedBottomSheetManager by inject()

    @Composable
    override fun ComposeScreenContent() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(text = localizedString(args.type.messageRes), style = appTypography().body)
            // dismissAllowingStateLoss still closes the sheet when the fragment state was already
            // saved.
            PrimaryButton(text = localizedString(StringKey.Ok), onClick = { dismissAllowingStateLoss() })
        }
    }

    /**
     * onDismiss runs for every way of closing (OK, back, outside tap), so the manager hears of
     * each one; super goes first so the dialog is closed before the report.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissed(dialog)
    }
}
