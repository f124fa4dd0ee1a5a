/*
 * Drives the cashback information sheet. The dialog content either arrives ready in the Args or is
 * fetched once in setupSubscriptions, and the sheet observes it through informationDialog. Each
 * path logs one sheet view with the source from the Args and the cashback badge. Button taps
 * arrive through handleAction; they are logged, then either close the sheet or close it and open
 * the button's url in an activity screen.
 */
package kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.FreedomCashbackInformationDialog
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.intents.FreedomCashbackInformationActions
import kz.zenleria.arbuzkz.screens.ActivityScreens
import unnamed.BaseViewModel
import unnamed.Router
import unnamed.ViewModelActions

/**
 * Shows the dialog content carried in the Args, or else the one of the user's cashback data
 * (GET v1/user/freedom-cashback-info); each remote button closes the sheet or opens its link.
 */
class FreedomCashbackInformationViewModel(
    override val router: Router,
    private val args: FreedomCashbackInformationBottomSheetFragment.Args,
    private val getFreedomCashbackForUserUseCase: GetFreedomCashbackForUserUseCase,
) : BaseViewModel() {

    /**
     * Seeded from the Args; a null here is what makes setupSubscriptions fetch the content.
     */
    private val _informationDialog = MutableStateFlow(args.freedomCashbackInformationDialog)
    val informationDialog: StateFlow<FreedomCashbackInformationDialog?> = _informationDialog.asStateFlow()

    override fun setupSubscriptions() {
        // Content from the Args means no request is made; only the view is logged.
        if (_informationDialog.value != null) {
            logView()
            return
        }
        // The loading flag is set before the request and cleared after both outcomes. A failure
        // goes to errors and leaves the dialog null, and a success whose data or dialog is null
        // also leaves it null.
        uiLaunch {
            _isLoading.value = true
            getFreedomCashbackForUserUseCase().onSuccess { data ->
                _informationDialog.value = data?.informationDialog
                FreedomAnalyticsLogger.viewFreedomBottomSheet(args.source.value, data?.cashbackBadge)
            }.onFailure { errors.emit(it) }
            _isLoading.value = false
        }
    }

    /**
     * The badge comes from the value the use case's flow holds right now, so it is null unless
     * some earlier load filled it.
     */
    private fun logView() {
        FreedomAnalyticsLogger.viewFreedomBottomSheet(
            args.source.value,
            getFreedomCashbackForUserUseCase.invokeFlow().value?.cashbackBadge,
        )
    }

    override fun handleAction(action: ViewModelActions) {
        when (action) {
            is FreedomCashbackInformationActions.RemoteButtonClick -> onRemoteButtonClick(action.button)
        }
    }

    /**
     * Every tap is logged with the button text before its action runs; for a url the sheet is left
     * first and the browser screen is pushed after.
     */
    private fun onRemoteButtonClick(button: RemoteButton) {
        FreedomAnalyticsLogger.clickFreedomBottomSheetAction(button.text)
        when (val buttonAction = button.action) {
            is RemoteButton.RemoteButtonAction.Close -> router.exit()
            is RemoteButton.RemoteButtonAction.OpenUrlInBrowser -> {
                router.exit()
                router.navigateTo(ActivityScreens.FreedomSuperApp(buttonAction.url))
            }
        }
    }
}
