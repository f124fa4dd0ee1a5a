/*
 * Shows an update prompt as a queued bottom sheet with an image, the alert's title and message,
 * and an update button. The button reports its click through the router. A critical alert makes
 * the sheet impossible to cancel by touching outside or pressing back. Every dismissal is also
 * handed to onQueuedBottomSheetDismiss after the base class handles it.
 */
package kz.zenleria.arbuzkz.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import kotlinx.parcelize.Parcelize

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.main.TabBarViewModel

import org.koin.android.ext.android.inject

import unnamed.AppButton
import unnamed.AppTypography
import unnamed.BaseComposeFragment
import unnamed.QueuedBottomSheet
import unnamed.QueuedBottomSheetManager
import unnamed.RateText
import unnamed.Router
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.get
import unnamed.getFragmentArgs
import unnamed.insetsPadding
import unnamed.onQueuedBottomSheetDismiss

class UpdateApplicationAlertBottomSheet :
    BaseComposeFragment(0), QueuedBottomSheet {

    private val router: Router by inject()

    override val queuedBottomSheetManager: QueuedBottomSheetManager by inject()

    /**
     * Returns this fragment itself as the sheet's dialog.
     */
    override val bottomSheetDialog: BaseComposeFragment
        get() = this

    /**
     * Read from the fragment arguments, where updateAlert supplies the text and the critical flag
     * used below.
     */
    override val args: Args by getFragmentArgs()

    // This sheet has no view model of its own.
    override val viewmodel: ViewModelContract? = null

    @Parcelize
    data class Args(
        val updateAlert: TabBarViewModel.UpdateAlert
    ) : ScreenArgs()

    @Composable
    override fun ComposeScreenContent() {

        /**
         * Full width, then padding from insetsPadding, then 16dp horizontal and 24dp vertical
         * padding.
         */
        val dialogModifier = Modifier.fillMaxWidth().insetsPadding().padding(16.dp, 24.dp)

        Column(modifier = dialogModifier, horizontalAlignment = Alignment.Start) {

            Image(
                painter = painterResource(R.drawable.image_update_melon),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                args.updateAlert.title,
                textAlign = TextAlign.Center,
                style = AppTypography.displayLarge
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                args.updateAlert.message,
                color = Color(0xFF828282),
                textAlign = TextAlign.Center,
                style = AppTypography.regular
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The click only sends Unit under the same key as ON_UPDATE_CLICKED and does not close
            // the sheet itself, so the listener on that key decides what follows.
            AppButton(
                text = RateText.Update.get(),
                onClick = {
                    router.sendResult(Unit, "on.update.clicked")
                }
            )

        }

    }

    companion object {
        /**
         * Key of the result sent when the update button is pressed.
         */
        const val ON_UPDATE_CLICKED = "on.update.clicked"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // When isCritical is true, both calls receive false, so neither an outside touch nor back
        // cancels the sheet. The safe call skips this when there is no dialog.
        dialog?.setCanceledOnTouchOutside(args.updateAlert.isCritical.not())
        dialog?.setCancelable(args.updateAlert.isCritical.not())
    }

    override fun onDismiss(
        dialog: DialogInterface
    ) {
        super.onDismiss(dialog)
        // Runs after the base class handling so the queued sheet helper is told of every
        // dismissal.
        onQueuedBottomSheetDismiss(dialog)
    }

}
