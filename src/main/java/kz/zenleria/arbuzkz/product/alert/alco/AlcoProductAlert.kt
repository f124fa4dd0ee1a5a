/*
 * Shows an alcohol age-confirmation dialog through DisclaimerProductScreen and reports the answer
 * through two constructor callbacks. Agree sets the shared acceptedAlcoAge flag to true and calls
 * onAccept. Decline sets it to false, marks declineNotified and calls onDecline. Both then
 * dismiss. onDismiss reports a decline only when no answer was handled, so closing without a tap
 * still calls onDecline once. The dialog cannot be cancelled by back or outside taps.
 */
package kz.zenleria.arbuzkz.product.alert.alco

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.product.alert.DisclaimerProductScreen
import unnamed.BaseComposeFragment
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.localizedString

class AlcoProductAlert(
    private val onAccept: () -> Unit = {},
    private val onDecline: () -> Unit = {},
) : BaseComposeFragment(0) {

    override val viewmodel: ViewModelContract? = null
    override val args: ScreenArgs? = null

    // Set on a decline tap so that onDismiss, which runs after dismissAllowingStateLoss, does not
    // call onDecline a second time.
    private var declineNotified = false

    @Composable
    override fun ComposeScreenContent() {
        DisclaimerProductScreen(
            header = localizedString(RateTextKeys.StoreZenleriaAlco21),
            title = localizedString(RateTextKeys.StoreZenleriaAlcoAlertTitle),
            subtitle = localizedString(RateTextKeys.StoreZenleriaAlcoAlertSubtitle),
            agreeButton = localizedString(RateTextKeys.StoreZenleriaAlco21Accept),
            declineButton = localizedString(RateTextKeys.StoreZenleriaAlco21Decline),
            info = localizedString(RateTextKeys.StoreZenleriaAlcoAlertInfo),
            onAgreeClicked = {
                acceptedAlcoAge = true
                onAccept.invoke()
                dismissAllowingStateLoss()
            },
            onDeclineClicked = {
                acceptedAlcoAge = false
                declineNotified = true
                onDecline.invoke()
                dismissAllowingStateLoss()
            },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Example: a decline tap leaves acceptedAlcoAge false and declineNotified true, so this is
        // skipped. A dismiss with no tap while the flag is false, such as the self-close in
        // onCreate, calls onDecline here. If an earlier dialog left the flag true, nothing is
        // called.
        if (!acceptedAlcoAge && !declineNotified) onDecline.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system makes again (a rotation, a restored process) has lost its callbacks, so
        // it closes at once; the next tap shows it again with them.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // With both set to false, neither back nor a tap outside closes the dialog. Only the
        // buttons or the dismiss in onCreate end it.
        dialog?.setCancelable(false)
    }
}
