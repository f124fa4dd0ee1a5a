package kz.zenleria.arbuzkz.dialog

import unnamed.BaseViewModel
import unnamed.CustomRouter
import unnamed.StringKey
import unnamed.ViewModelActions
import androidx.lifecycle.SavedStateHandle

class ZenleriaAlertDialogViewModel(
    val args: ZenleriaAlertDialogFragment.Args,
    router: CustomRouter,
    stateHandle: SavedStateHandle
) : BaseViewModel() {

    override val router: CustomRouter = router
    override val stateHandle: SavedStateHandle = stateHandle

    override fun handleAction(action: ViewModelActions) {
        when (action) {
            is ZenleriaAlertDialogAction.OnPrimaryButtonClick -> onPrimaryButtonClick(action)
            is ZenleriaAlertDialogAction.OnSecondaryButtonClick -> onSecondaryButtonClick(action)
        }
    }

    private fun onPrimaryButtonClick(action: ZenleriaAlertDialogAction.OnPrimaryButtonClick) {
        // The result carries the text key of the pressed button under resultKey, so the receiver
        // tells the buttons apart by that key; a null text falls back to StringKey.Zenleria.
        router.sendResult(
            args = args.primaryButtonText ?: StringKey.Zenleria,
            key = args.resultKey
        )
        // The result is sent before exit so it is delivered while this screen is still on the
        // router.
        router.exit()
    }

    private fun onSecondaryButtonClick(action: ZenleriaAlertDialogAction.OnSecondaryButtonClick) {
        router.sendResult(
            args = args.secondaryButtonText ?: StringKey.Zenleria,
            key = args.resultKey
        )
        router.exit()
    }
}
