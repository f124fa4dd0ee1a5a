package kz.zenleria.arbuzkz.product.alert.adult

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

/**
 * Age-confirmation dialog. Its callbacks are held in constructor fields, so a fragment recreated
 * by the system through the no-argument path has none and closes itself.
 */
class AdultProductAlert(
    private val onAccent: () -> Unit = {},
    private val onDecline: () -> Unit = {},
) : BaseComposeFragment(0) {

    override val viewmodel: ViewModelContract? = null
    override val args: ScreenArgs? = null

    private var declineHandled = false

    @Composable
    override fun ComposeScreenContent() {
        DisclaimerProductScreen(
            header = localizedString(RateTextKeys.StoreAdult18),
            title = localizedString(RateTextKeys.StoreAdultAlertTitle),
            subtitle = localizedString(RateTextKeys.StoreAdultAlertSubtitle),
            agreeButton = localizedString(RateTextKeys.StoreAdultAlert18Accept),
            declineButton = localizedString(RateTextKeys.StoreAdultAlert18Decline),
            info = localizedString(RateTextKeys.StoreAdultAlertInfo),
            onAgreeClicked = {
                acceptedAdultAge = true
                onAccent.invoke()
                dismissAllowingStateLoss()
            },
            onDeclineClicked = {
                acceptedAdultAge = false
                declineHandled = true
                onDecline.invoke()
                dismissAllowingStateLoss()
            },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dialog is not cancelable, so this mainly covers dismissal from outside this
        // fragment, which counts as declining.
        if (!acceptedAdultAge && !declineHandled) onDecline.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system makes again (a rotation, a restored process) has lost its callbacks, so
        // it closes at once; the next tap shows it again with them.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both back press and outside taps are blocked so the user must pick a button.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
