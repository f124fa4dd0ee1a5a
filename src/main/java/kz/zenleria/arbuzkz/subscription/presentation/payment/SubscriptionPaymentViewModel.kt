/*
 * Drives a subscription payment screen: it offers a list of payment methods, runs the purchase
 * with a saved card or signals the new-card path, and forwards navigation requests to the router.
 * The method list starts with only the new-card entry and is widened with saved cards by a load
 * started at construction. Pressing pay branches on the current selection. A saved card runs the
 * purchase use case, raising the in-process flag around it and reporting the result through the
 * state flow and analytics events. onEventHandled pushes Idle back through the same flow.
 */
package kz.zenleria.arbuzkz.subscription.presentation.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.order.payment.card.ui.cloud.payments.CloudPaymentCardFragment
import kz.zenleria.arbuzkz.order.payment.card.ui.paybox.PayBoxPaymentCardFragment
import kz.zenleria.arbuzkz.order.success.Operation
import kz.zenleria.arbuzkz.order.success.OrderOperationSuccessFragment
import kz.zenleria.arbuzkz.payment.GetSavedCardsPaymentMethodsUseCase
import kz.zenleria.arbuzkz.profile.card.domain.entity.SavedCard
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.PaymentScreens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionStatus
import kz.zenleria.arbuzkz.subscription.domain.usecase.PurchaseSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.presentation.cardpayment.QuasaViaSubscriptionCardPaymentFragment
import unnamed.Router

class SubscriptionPaymentViewModel(
    private val router: Router,
    private val source: Source,
    private val subscription: Subscription? = null,
    private val subscriptionInfo: SubscriptionInfo,
    private val getProfileUseCase: RefreshProfileUseCase,
    private val purchaseSubscription: PurchaseSubscriptionUseCase,
    private val getSavedCardsPaymentMethodsUseCase: GetSavedCardsPaymentMethodsUseCase,
) : ViewModel() {

    /**
     * Starts with only the new-card entry so the screen has a method to show before saved cards
     * arrive, and so the selection below has a value at construction.
     */
    private val _paymentMethods = MutableStateFlow<List<SubscriptionPaymentMethod>>(
        listOf(SubscriptionPaymentMethod.NewCard)
    )
    val paymentMethods: StateFlow<List<SubscriptionPaymentMethod>> = _paymentMethods.asStateFlow()

    /**
     * Taken from the last entry of the list as it stands at construction, which is always the
     * new-card entry. Loading saved cards does not change it, so any other choice has to be
     * written here from outside.
     */
    var selectedPaymentMethod: MutableStateFlow<SubscriptionPaymentMethod> =
        MutableStateFlow(_paymentMethods.value.last())

    /**
     * Set only by purchase; the new-card branch never raises it.
     */
    private val _paymentInProcess = MutableStateFlow(false)
    val paymentInProcess: StateFlow<Boolean> = _paymentInProcess.asStateFlow()


    /**
     * Has no replay and no buffer. A state emitted while nobody collects is dropped, and emit
     * suspends until current collectors receive it, so a late subscriber never sees earlier
     * results.
     */
    private val _uiState = MutableSharedFlow<SubscriptionPaymentState>()
    val uiState: SharedFlow<SubscriptionPaymentState> = _uiState.asSharedFlow()

    init {
        loadSavedCardPaymentMethods()
    }

    /**
     * Maps the selection to the analytics label for the purchase-button event.
     */
    private fun getEventName(type: SubscriptionPaymentMethod) =
        when (type) {
            is SubscriptionPaymentMethod.Card -> "saved"
            is SubscriptionPaymentMethod.NewCard -> "new"
        }


    /**
     * On success the list is rebuilt with new-card first, then one entry per saved card in the
     * order the use case returns them. For example, two cards a and b give [NewCard, Card(a),
     * Card(b)]. On failure the list keeps its previous value and nothing is reported.
     */
    private fun loadSavedCardPaymentMethods() = viewModelScope.launch {
        getSavedCardsPaymentMethodsUseCase().onSuccess { cards ->
            _paymentMethods.value =
                listOf(SubscriptionPaymentMethod.NewCard) +
                        cards.map { SubscriptionPaymentMethod.Card(card = it) }
        }
    }

    private fun navigateToCloudPaymentAddCard(args: CloudPaymentCardFragment.Args) {
        router.navigateTo(PaymentScreens.CloudPaymentScreen(args))
    }

    private fun navigateToQuasaViaCardPaymentScreen(subscriptionInfo: SubscriptionInfo) {
        router.navigateTo(
            SubscriptionScreens.QuasaViaSubscriptionCardPaymentScreen(
                args = QuasaViaSubscriptionCardPaymentFragment.Args(
                    subscriptionInfo = subscriptionInfo
                )
            )
        )
    }

    private fun navigateToOrderOperationSuccess(
        action: SubscriptionPaymentAction.NavigateToOrderOperationSuccess,
    ) {
        router.navigateTo(
            CheckoutScreens.OrderOperationSuccessScreen(
                args = OrderOperationSuccessFragment.Args(
                    operation = action.operation
                )
            )
        )
    }

    private fun navigateToPaymentPayBoxScreen(args: PayBoxPaymentCardFragment.Args) {
        router.navigateTo(PaymentScreens.PayBoxPaymentScreen(args))
    }

    /**
     * Reports failures through the state flow rather than throwing. The flag is raised before the
     * request and lowered only after the chosen result branch has finished emitting and logging.
     */
    private suspend fun purchase(card: SavedCard) {
        _paymentInProcess.emit(true)

        // Subscription id and promocode come from the screen's subscription info; card id, token
        // and provider come from the chosen saved card.
        val params = PurchaseSubscriptionUseCase.Params(
            subscriptionInfo.subscriptionId,
            card.id,
            card.token,
            card.provider,
            promocode = subscriptionInfo.promocode,
        )

        purchaseSubscription(params).onSuccess {

            // The profile refresh is requested before success is emitted, and its result is not
            // checked.
            this.getProfileUseCase()

            _uiState.emit(SubscriptionPaymentState.PaymentSuccess)
            ECommerceKit.log(ECommerceEvent.FriendsPaymentStatus(source, "success"))
            // Logs the restore event only when the subscription passed in was Suspend or Grace;
            // with no subscription given the status is null and nothing extra is logged. Id and
            // plan come from the purchase result, and the period comes from the old status.
            when (subscription?.status?.value) {
                SubscriptionStatus.Value.Suspend, SubscriptionStatus.Value.Grace -> ECommerceKit.log(
                    ECommerceEvent.RestoreFriends(
                        source = source.value,
                        subscriptionId = it!!.id,
                        period = subscription!!.status.analytics,
                        friendsPlan = it.plan.id,
                        status = "success"
                    )
                )

                else -> {}
            }

        }.onFailure {
            // The failure is wrapped in a new Exception with the original as its cause.
            _uiState.emit(SubscriptionPaymentState.Error(Exception(it)))
            ECommerceKit.log(ECommerceEvent.FriendsPaymentStatus(source, "error"))
            // With no purchase result on failure, the restore event uses the id and plan of the
            // subscription passed in.
            when (subscription?.status?.value) {
                SubscriptionStatus.Value.Suspend, SubscriptionStatus.Value.Grace -> ECommerceKit.log(
                    ECommerceEvent.RestoreFriends(
                        source = source.value,
                        subscriptionId = subscription!!.id,
                        period = subscription!!.status.analytics,
                        friendsPlan = subscription!!.plan.id,
                        status = "error"
                    )
                )

                else -> {}
            }
        }

        _paymentInProcess.emit(false)
    }

    /**
     * Each action becomes one router.navigateTo call. The when is exhaustive over the sealed
     * actions, so a new action needs a branch here.
     */
    fun dispatch(action: SubscriptionPaymentAction) = when (action) {
        is SubscriptionPaymentAction.NavigateToCloudPaymentAddCard ->
            navigateToCloudPaymentAddCard(action.args)

        is SubscriptionPaymentAction.NavigateToOrderOperationSuccess ->
            navigateToOrderOperationSuccess(action)

        is SubscriptionPaymentAction.NavigateToPayBoxPaymentSuccess ->
            navigateToPaymentPayBoxScreen(action.args)

        is SubscriptionPaymentAction.NavigateToQuasaViaCardPaymentScreen ->
            navigateToQuasaViaCardPaymentScreen(action.info)
    }

    /**
     * For a saved card, the purchase suspends here until it completes. For a new card, only
     * NewCardSelected carrying the payment id is emitted, and no purchase is made.
     */
    fun onPayClicked() = viewModelScope.launch {
        when (val selected = selectedPaymentMethod.value) {
            is SubscriptionPaymentMethod.Card -> purchase(selected.card)
            is SubscriptionPaymentMethod.NewCard -> {
                _uiState.emit(SubscriptionPaymentState.NewCardSelected(subscriptionInfo.paymentId))
            }
        }

        // Reads the selection again after the branch, so for a saved card the button event is
        // logged only once the purchase has finished.
        ECommerceKit.log(
            ECommerceEvent.FriendsPurchaseButton(
                source = source,
                paymentMethod = getEventName(selectedPaymentMethod.value)
            )
        )

    }

    /**
     * Clears the last one-shot state by emitting Idle.
     */
    fun onEventHandled() = viewModelScope.launch { _uiState.emit(SubscriptionPaymentState.Idle) }

    /**
     * Navigation requests the screen sends through dispatch; each one carries only the arguments
     * for its target screen.
     */
    sealed class SubscriptionPaymentAction {
        class NavigateToOrderOperationSuccess(val operation: Operation) :
            SubscriptionPaymentAction()

        class NavigateToPayBoxPaymentSuccess(val args: PayBoxPaymentCardFragment.Args) :
            SubscriptionPaymentAction()

        class NavigateToCloudPaymentAddCard(val args: CloudPaymentCardFragment.Args) :
            SubscriptionPaymentAction()

        class NavigateToQuasaViaCardPaymentScreen(val info: SubscriptionInfo) :
            SubscriptionPaymentAction()
    }
}
