/*
 * Drives the subscription info screen: it exposes the user's subscriptions, a screen-state flow, a
 * friends discount and one-shot UI events, and turns view actions into router navigation and
 * subscription use-case calls. Construction immediately starts the discount load and a
 * subscription refresh. Before navigating to card selection, payment or the subscription flow, it
 * registers router result listeners. Results from those screens then refresh the info, update the
 * card or open the card-adding screen. Cancel, restore and card changes report outcomes through
 * uiEvent and then refresh without the loading state.
 */
package kz.zenleria.arbuzkz.subscription.presentation.info

import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.profile.card.domain.usecase.GetSavedCardsUseCase
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.usecase.CancelSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.ChangeCardUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetUserSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.RestoreSubscriptionUseCase
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.AddPayBoxCardFragment
import kz.zenleria.arbuzkz.subscription.presentation.cardselection.CardSelectionBottomSheet
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import unnamed.Router
import unnamed.TabState

/**
 * Source is nullable; when it is null, the auto-renewal analytics events are logged with a null
 * source.
 */
class SubscriptionInfoViewModel(
    private val source: Source?,
    private val router: Router,
    internal val getUserSubscriptionUseCase: GetUserSubscriptionUseCase,
    private val refreshProfileUseCase: RefreshProfileUseCase,
    private val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
    private val restoreSubscriptionUseCase: RestoreSubscriptionUseCase,
    private val getSavedCardsUseCase: GetSavedCardsUseCase,
    private val changeCardUseCase: ChangeCardUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * Eagerly starts collecting in viewModelScope at construction and holds an empty list until
     * the first value arrives, so cancel or restore clicks made before then return without doing
     * anything.
     */
    private val subscriptions: StateFlow<List<Subscription>> =
        SubscriptionInfoViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow()).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList<Subscription>()
        )

    /**
     * Internal and mutable so that code outside the class in the same module can publish screen
     * states; it starts as Idle.
     */
    internal val _subscriptionInfoResource: MutableStateFlow<TabState> =
        MutableStateFlow(TabState.Idle)
    val subscriptionInfoResource: StateFlow<TabState> =
        _subscriptionInfoResource.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event,
     * and an event emitted while nothing collects is lost.
     */
    private val _uiEvent: MutableSharedFlow<Event?> = MutableSharedFlow<Event?>()
    val uiEvent: SharedFlow<Event?> = _uiEvent.asSharedFlow()

    /**
     * Starts at Discount.empty rather than null, so collectors get a placeholder until the use
     * case returns.
     */
    private val _friendsDiscount: MutableStateFlow<Discount?> = MutableStateFlow(Discount.empty)
    val friendsDiscount: StateFlow<Discount?> =
        _friendsDiscount.asStateFlow()

    /**
     * Both calls only launch coroutines, so the discount and subscription loads run concurrently
     * and neither waits for the other.
     */
    init {
        loadFriendsDiscount()
        updateSubscriptionInfo()
    }

    private fun loadFriendsDiscount(): Job {
        return viewModelScope.launch { _friendsDiscount.value = getFriendsDiscountUseCase.invoke() }
    }


    /**
     * Read by the analytics loggers, updateCard and onPaymentClicked; the code shown here never
     * assigns it, and each reader handles null.
     */
    internal var subscriptionForLog: Subscription? = null

    internal fun logView() {
        // If subscriptionForLog is null, toString on the null id yields the text "null", while the
        // status and plan id fall back to an empty string.
        val subscriptionId = subscriptionForLog?.id.toString()
        val status = subscriptionForLog?.status?.analytics ?: ""
        val planId = subscriptionForLog?.plan?.id ?: ""
        ECommerceKit.log(ECommerceEvent.ViewFriendsSettings(subscriptionId, status, planId))
    }

    private fun logActivateAutoRenewal() {
        val source = source?.value
        val subscriptionId = subscriptionForLog?.id.toString()
        // Unlike logView, a missing plan id becomes "null" here because toString is applied after
        // the safe call.
        val planId = subscriptionForLog?.plan?.id.toString()

        ECommerceKit.log(
            ECommerceEvent.ActivateAutoRenewal(source, subscriptionId, planId)
        )
    }

    private fun logDeactivateAutoRenewal() {
        val source = source?.value
        val subscriptionId = subscriptionForLog?.id.toString()
        val planId = subscriptionForLog?.plan?.id.toString()

        ECommerceKit.log(
            ECommerceEvent.DeactivateAutoRenewal(source, subscriptionId, planId)
        )
    }

    private fun navigateToCardSelectionFragment(action: SubscriptionInfoAction.NavigateToCardSelectionFragment) {
        // Listeners are registered before pushing the screen so that a result the bottom sheet
        // sends back is not missed.
        observerNavigationResults()
        router.navigateTo(
            Screens.CardSelectionBottomSheetScreen(
                CardSelectionBottomSheet.Args(
                    action.info,
                    action.selectedCardId
                )
            )
        )
    }

    /**
     * Uses replaceScreen, so the info screen is swapped out for the subscription flow instead of
     * staying underneath it.
     */
    private fun navigateToSubscriptionFlow() {
        observerNavigationResults()
        router.replaceScreen(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(Source.SubscriptionInfo)
            )
        )
    }

    private fun navigateToSubscriptionPayment(action: SubscriptionInfoAction.NavigateToSubscriptionPaymentFragment) {
        observerNavigationResults()
        router.navigateTo(
            SubscriptionScreens.SubscriptionPaymentScreen(action.args)
        )
    }

    /**
     * Re-registers all four result keys on each navigation, whichever screen is opened.
     */
    private fun observerNavigationResults() {
        router.setResultListener("existingCardSelectResult") { bundle ->
            if (bundle is Boolean) {
                // The Boolean result chooses whether the refresh shows the loading state; results
                // of any other type are ignored.
                updateSubscriptionInfo(enableLoadingState = bundle)
            }
        }

        router.setResultListener("subscriptionBoughtResult") { bundle ->
            if (bundle is Boolean) {
                updateSubscriptionInfo(enableLoadingState = bundle)
            }
        }

        // Any result for an added card triggers a card update.
        router.setResultListener("cardAddedResult") {
            updateCard()
        }

        // Only a PayBoxUrl result opens the card-adding screen; that screen's cardAddedResult then
        // triggers updateCard.
        router.setResultListener("newCardSelectResult") { payBoxUrl ->
            if (payBoxUrl is PayBoxUrl) {
                router.navigateTo(
                    SubscriptionScreens.AddPayBoxCardScreen(
                        AddPayBoxCardFragment.Args(
                            payBoxUrl
                        )
                    )
                )
            }
        }
    }

    /**
     * Each action maps to one router operation; only the cancel-feedback route opens without
     * registering result listeners.
     */
    fun dispatch(action: SubscriptionInfoAction) {
        when (action) {
            is SubscriptionInfoAction.NavigateToSubscriptionFlow -> navigateToSubscriptionFlow()
            is SubscriptionInfoAction.NavigateToCardSelectionFragment -> navigateToCardSelectionFragment(
                action
            )

            is SubscriptionInfoAction.NavigateToSubscriptionPaymentFragment -> navigateToSubscriptionPayment(
                action
            )

            is SubscriptionInfoAction.OnBackPressed -> router.exit()

            is SubscriptionInfoAction.NavigateToCancelSubscriptionFeedback -> router.navigateTo(SubscriptionScreens.CancelSubscriptionFeedbackScreen())
        }
    }

    /**
     * Refreshes the profile, loads saved cards, and binds the last card in the list to the
     * subscription. Profile or card-loading failures and an empty card list end silently; only a
     * failed card change emits an Error event.
     */
    fun updateCard() {
        viewModelScope.launch {
            if (refreshProfileUseCase.invoke().isFailure) return@launch

            val savedCards = getSavedCardsUseCase.invoke()
            if (savedCards.isFailure) return@launch

            val card = savedCards.getOrThrow().lastOrNull() ?: return@launch

            // A null subscriptionForLog passes an empty subscription id.
            val result = changeCardUseCase.invoke(
                subscriptionForLog?.id.orEmpty(),
                card.id
            )

            // On success, the info reloads without the loading state, so the current content stays
            // visible.
            result.onSuccess {
                updateSubscriptionInfo(enableLoadingState = false)
            }

            result.onFailure {
                _uiEvent.emit(Event.Error(Exception(it)))
            }
        }
    }

    /**
     * Returns the launched Job so callers can await or cancel it; the default true lets the
     * initial load and Boolean navigation results show loading.
     */
    fun updateSubscriptionInfo(enableLoadingState: Boolean = true): Job {
        return viewModelScope.launch(
            block = SubscriptionInfoViewModelUpdateSubscriptionInfoClosure(enableLoadingState, this)
        )
    }

    fun onCancelSubscriptionClicked(): Job {
        return viewModelScope.launch {
            // Acts on the first subscription from the user flow, not on subscriptionForLog.
            val subscription = subscriptions.value.firstOrNull() ?: return@launch

            // Success logs the deactivation before emitting the event and refreshing; failure
            // emits the cause wrapped in a new Exception.
            cancelSubscriptionUseCase.invoke(
                subscription.id
            ).onSuccess {
                logDeactivateAutoRenewal()
                _uiEvent.emit(Event.CancelSubscriptionSuccess)
                updateSubscriptionInfo(enableLoadingState = false)
            }.onFailure {
                _uiEvent.emit(Event.CancelSubscriptionError(Exception(it)))
            }
        }
    }

    fun onPaymentClicked(): Job {
        return viewModelScope.launch {
            // Emits the payment data for the view to act on instead of navigating directly;
            // nothing is emitted while subscriptionForLog is null.
            val subscription = subscriptionForLog ?: return@launch
            _uiEvent.emit(
                Event.SubscriptionPayment(
                    kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo(
                        subscription.id,
                        subscription.paymentId,
                        subscription.plan.name,
                        subscription.plan.duration,
                        subscription.plan.price,
                        subscription.plan.subtitle,
                        ""
                    ),
                    subscription.plan.provider,
                    subscription,
                    subscription.paymentCardInfo.id
                )
            )
        }
    }

    fun onRestoreSubscriptionClicked(): Job {
        return viewModelScope.launch {
            val subscription = subscriptions.value.firstOrNull() ?: return@launch

            restoreSubscriptionUseCase.invoke(
                subscription.id
            ).mapCatching {
                refreshProfileUseCase.invoke().getOrThrow()
            }.onSuccess {
                logActivateAutoRenewal()
                _uiEvent.emit(Event.RestoreSubscriptionSuccess)
                updateSubscriptionInfo(enableLoadingState = false)
            }.onFailure {
                _uiEvent.emit(Event.RestoreSubscriptionError(Exception(it)))
            }
        }
    }

    /**
     * Replaces the last delivered event with Idle once the view has handled it.
     */
    fun onStateHandled(): Job {
        return viewModelScope.launch {
            _uiEvent.emit(Event.Idle)
        }
    }

    /**
     * Object cases carry no data and can be compared by identity; class cases carry the failure
     * cause or the payment details.
     */
    sealed interface Event {
        object CancelSubscriptionSuccess : Event
        class CancelSubscriptionError(val cause: Exception) : Event

        class RestoreSubscriptionError(val cause: Exception) : Event
        object RestoreSubscriptionSuccess : Event

        class Error(val cause: Exception) : Event

        class SubscriptionPayment(val info: kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo, val provider: String, val subscription: Subscription, val selectedCardId: String?) : Event

        object Idle : Event
    }
}
