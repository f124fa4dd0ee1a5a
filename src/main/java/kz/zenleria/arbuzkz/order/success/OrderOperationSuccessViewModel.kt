/*
 * Drives the screen shown after an order or a subscription completes. The fragment sends actions
 * through dispatch, which runs each one in its own viewModelScope coroutine and turns it into
 * router navigation or a one-shot event on eventFlow. The type of args.operation decides how
 * closing ends: an order returns to the root and asks to open that order, while a subscription
 * returns to the root with a result. Remote banner buttons either open a URL, logging analytics,
 * or exit.
 */
package kz.zenleria.arbuzkz.order.success

import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.domain.entity.RemoteButton
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.viewmodel.intents.FreedomCashbackInformationActions
import kz.zenleria.arbuzkz.main.dialog.NotificationBottomSheet
import kz.zenleria.arbuzkz.main.entity.NotificationBottomSheetType
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.OrderSuccessScope
import unnamed.Router
import unnamed.UiEvent

class OrderOperationSuccessViewModel(
    private val args: OrderOperationSuccessFragment.Args,
    internal val router: Router,
    private val getUserUseCase: GetUserUseCase
) : ViewModel() {
    /**
     * There is no replay or extra buffer, so an event emitted while nothing collects eventFlow is
     * lost, and emit suspends until the current collectors take it.
     */
    private val _eventFlow = MutableSharedFlow<Event>()
    val eventFlow: SharedFlow<Event> = _eventFlow.asSharedFlow()

    internal fun close() {
        when (val operation = args.operation) {
            is Operation.Order -> {
                // PopToRoot runs in a coroutine launched by dispatch, separate from the one below
                // that emits OpenOrder.
                dispatch(Action.PopToRoot)
                viewModelScope.launch {
                    _eventFlow.emit(Event.OpenOrder(operation.orderInfo.orderId))
                }
            }
            is Operation.Subscription -> {
                // Subscriptions emit no event; they return to the root with a true result, which
                // popToRootWithResult sends under the subscriptionBoughtResult key.
                dispatch(Action.PopToRootWithResult(true))
            }
        }
    }

    internal fun handleRemoteButtonClick(buttonAction: FreedomCashbackInformationActions.RemoteButtonClick) {
        when (val remoteButtonAction = buttonAction.button.action) {
            is RemoteButton.RemoteButtonAction.OpenUrlInBrowser -> {
                // Analytics is logged only for the URL action, and Close exits without logging.
                FreedomAnalyticsLogger.logClickThankYouPageBanner(args.operation)
                viewModelScope.launch {
                    _eventFlow.emit(Event.OpenUrl(remoteButtonAction.url))
                }
            }
            is RemoteButton.RemoteButtonAction.Close -> router.exit()
        }
    }

    internal suspend fun navigateToNotificationScreen(areNotificationsEnabled: Boolean) {
        // The prompt is skipped when notifications are already on or the OpenMessagesCenter remote
        // flag is false. Otherwise the delay can be cancelled, so clearing the scope within 1500
        // ms drops the navigation.
        if (areNotificationsEnabled || !RemoteConfig.getBoolean(RemoteConfig.Key.OpenMessagesCenter)) return
        // Let the success screen show before asking for notification permission
        delay(DELAY_BEFORE_NOTIFICATION_DURATION)
        router.navigateTo(
            HomeScreens.NotificationPermissionScreen(
                NotificationBottomSheet.Args(
                    NotificationBottomSheetType.NotificationAfterPurchase,
                ),
            ),
        )
    }

    internal fun popToRootWithResult(enableLoading: Boolean) {
        // The result is sent first, then backTo(null) returns to the root, the same as PopToRoot.
        router.sendResult(
            enableLoading,
            "subscriptionBoughtResult",
        )
        router.backTo(null)
    }

    /**
     * Each action gets its own coroutine, and the Job is returned to the caller. OnCloseClick
     * reaches close(), which dispatches again and so launches a further coroutine.
     */
    fun dispatch(action: OrderSuccessScope): Job = viewModelScope.launch {
        when (action) {
            is Action.PopToRoot -> router.backTo(null)
            is Action.PopToRootWithResult -> popToRootWithResult(action.enableLoading)
            is Action.NavigateToNotificationScreen -> navigateToNotificationScreen(action.areNotificationsEnabled)
            is Action.OnCloseClick -> close()
            is FreedomCashbackInformationActions.RemoteButtonClick -> handleRemoteButtonClick(action)
        }
    }

    sealed class Action : OrderSuccessScope {
        data object PopToRoot : Action()
        class PopToRootWithResult(val enableLoading: Boolean) : Action()
        class NavigateToNotificationScreen(
            val areNotificationsEnabled: Boolean,
        ) : Action()
        data object OnCloseClick : Action()
    }

    sealed interface Event : UiEvent {
        data class OpenOrder(val orderId: String) : Event
        data class OpenUrl(val url: String) : Event
    }

    fun getUserId(): String {
        // Runs the use case synchronously on the caller's thread and keeps only the id.
        return getUserUseCase().id
    }

    companion object {
        /**
         * Milliseconds passed to delay in navigateToNotificationScreen.
         */
        private const val DELAY_BEFORE_NOTIFICATION_DURATION = 1_500L
    }
}
