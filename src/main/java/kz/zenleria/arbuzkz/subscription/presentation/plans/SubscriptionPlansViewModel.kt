/*
 * Drives a screen where the user picks a friends subscription plan, optionally applies a promo
 * code, and then proceeds to payment. Plans, the selected plan, the promo code and the confirm
 * button each live in their own state flow, and one-off results go out through a shared event
 * flow. On creation it loads plans and checks a promo code, taken from the launch arguments or
 * from the stored friends discount, which may auto-apply it and re-select a plan. Confirming
 * creates the subscription, emits an event to open the payment sheet, and the payment result sends
 * the flow back through the router.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.DeleteFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateFriendsDiscountUseCase
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionInfo
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.usecase.ApplyFriendsPromoCodeUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.GetFriendsSubscriptionPlansUseCase
import kz.zenleria.arbuzkz.subscription.domain.usecase.SelectSubscriptionPlanUseCase
import kz.zenleria.arbuzkz.subscription.presentation.payment.SubscriptionPaymentBottomSheet
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.TabState
import unnamed.Router
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class SubscriptionPlansViewModel(
    private val router: Router,
    private val args: SubscriptionFlowFragment.Args,
    private val getFriendsSubscriptionPlans: GetFriendsSubscriptionPlansUseCase,
    private val selectSubscriptionPlan: SelectSubscriptionPlanUseCase,
    private val applyFriendsPromoCodeUseCase: ApplyFriendsPromoCodeUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    private val deleteFriendsDiscountUseCase: DeleteFriendsDiscountUseCase,
    private val validateFriendsDiscountUseCase: ValidateFriendsDiscountUseCase,
    getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * One-off outcomes for the screen to react to; Idle is emitted after handling so a consumed
     * event is replaced by a neutral one.
     */
    sealed class Event {
        class OpenPaymentSheet(
            val info: SubscriptionInfo,
            val provider: String,
        ) : Event()

        class ShowError(val cause: Exception) : Event()
        data object Idle : Event()
        data class ConfirmFailed(val throwable: Throwable) : Event()
    }

    /**
     * Navigation requests the screen passes to dispatch, each mapped to one router call.
     */
    sealed class Action {
        data object NavigateToAuthFlow : Action()
        data class NavigateToPayment(
            val subscriptionInfo: SubscriptionInfo,
            val provider: String
        ) : Action()

        class NavigateBack : Action()
    }

    /**
     * Sentinel for "no plan selected"; fetchPlans only auto-selects while the selection still
     * equals it, and confirmPlan does nothing while it does.
     */
    private val emptyPlan = SubscriptionPlan("", "", "", 0, 0f, 0f, 0f, false, emptyList(), "")

    private val _plans = MutableStateFlow<TabState>(TabState.Initial)
    val plans: StateFlow<TabState> = _plans

    private val _confirmButtonState = MutableStateFlow<TabState>(TabState.Success(Unit))
    val confirmButtonState: StateFlow<TabState> = _confirmButtonState

    private val _selectedPlan = MutableStateFlow(emptyPlan)
    val selectedPlan: StateFlow<SubscriptionPlan> = _selectedPlan

    /**
     * Starts from the promo code in the launch arguments, or an empty code when none was given.
     */
    private val _promoCode = MutableStateFlow(PromoCode.empty.copy(code = args.promoCode ?: ""))
    val promoCode = _promoCode.asStateFlow()
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()
    /**
     * Starts eagerly with false, so the value reads as logged out until the user flow first emits.
     */
    val isLoggedIn: StateFlow<Boolean> = SubscriptionPlansViewModelSpecialInlinedMapClosure(
        getUserUseCase.invokeFlow()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Keeps the friends-plans view event to one log per view model, whichever promo check finishes
     * first.
     */
    private var shouldLogViewEvent = true

    /**
     * The three jobs are launched one after another without waiting on each other, so plan loading
     * and promo application can finish in either order.
     */
    init {
        fetchPlans()
        checkDiscountPromoCode()
        checkLocalPromoCode()
    }

    private fun checkDiscountPromoCode(): Job =
        viewModelScope.launch {
            // Runs only for a code passed in the arguments; checkLocalPromoCode covers the null or
            // empty case, so with an empty string both checks run.
            if (args.promoCode == null) return@launch
            validateFriendsDiscountUseCase(args.promoCode).onSuccess {
                if (it.active) {
                    onPromoCodeSubmit(args.promoCode)
                }
                logViewFriendsPlans(it)
            }
        }

    private fun checkLocalPromoCode(): Job =
        viewModelScope.launch {
            if (!args.promoCode.isNullOrEmpty()) return@launch
            // Falls back to the stored friends discount and applies its code when that discount is
            // active.
            getFriendsDiscountUseCase().let {
                if (it.active) {
                    onPromoCodeSubmit(it.promocode)
                }
                logViewFriendsPlans(it)
            }
        }

    private fun logViewFriendsPlans(discount: Discount) {
        if (!shouldLogViewEvent) return
        val event = ECommerceEvent.ViewFriendsPlans(
            source = args.source,
            bannerType = args.bannerType,
            promoCodeIsValid = discount.active,
            promocodeName = discount.promocode,
            friendsPlan = discount.subscriptionPlanId,
            referrer = args.referrer,
        )
        ECommerceKit.log(event)
        shouldLogViewEvent = false
    }

    private fun navigateToAuthFlow() {
        val auth = AuthScreens.AuthFlowScreen(
            args = AuthFlowFragment.Args(Source.SubscriptionInfo)
        )
        router.startFlow(auth)
    }

    private fun navigateToPayment(action: Action.NavigateToPayment) {
        // The listener is registered before the sheet opens so its result is caught; whatever
        // arrives, true is sent under the subscription result key and this flow exits.
        router.setResultListener("subscriptionPaymentKey") {
            val isSuccess = it as? Boolean

            router.sendResult(true, "subscription_result")
            router.exit()
        }

        val screen = SubscriptionScreens.SubscriptionPaymentScreen(
            SubscriptionPaymentBottomSheet.Args(
                subscriptionInfo = action.subscriptionInfo,
                source = args.source ?: Source.SubscriptionInfo,
                provider = action.provider
            )
        )
        router.navigateTo(screen)
    }

    fun confirmPlan() {
        viewModelScope.launch {
            val selectedPlan = _selectedPlan.value
            // Ignores taps until a plan is selected, for example while plans are still loading or
            // came back empty.
            if (selectedPlan == emptyPlan) return@launch

            ECommerceKit.log(
                event = ECommerceEvent.BuyFriendsPlan(
                    args.source,
                    selectedPlan.id
                )
            )
            _confirmButtonState.emit(TabState.Loading)
            // The promo code is sent only for a plan the server marked as discounted; otherwise an
            // empty code is passed.
            val promoCode = if (selectedPlan.promoApplied) {
                _promoCode.value.code
            } else {
                ""
            }
            selectSubscriptionPlan(
                planId = selectedPlan.id,
                promoCode = promoCode
            ).map { subscription ->
                SubscriptionInfo(
                    subscriptionId = subscription!!.id,
                    paymentId = subscription.paymentId,
                    name = selectedPlan.name,
                    duration = selectedPlan.duration,
                    price = selectedPlan.price,
                    additionalInfo = selectedPlan.subtitle,
                    promocode = promoCode,
                )
            }.onSuccess { info ->
                _event.emit(
                    Event.OpenPaymentSheet(
                        info = info,
                        provider = selectedPlan.provider
                    )
                )
                _confirmButtonState.emit(TabState.Success(Unit))
                // Once a subscription is created with a promo in state, the stored friends
                // discount is cleared so it is not offered again.
                if (_promoCode.value != PromoCode.empty) {
                    deleteFriendsDiscountUseCase()
                }
            }.onFailure {
                _event.emit(Event.ConfirmFailed(it))
                // The button goes back to Success on both paths so the user can retry after a
                // failure.
                _confirmButtonState.emit(TabState.Success(Unit))
            }
        }
    }

    fun dispatch(action: Action) {
        when (action) {
            is Action.NavigateToAuthFlow -> navigateToAuthFlow()
            is Action.NavigateToPayment -> navigateToPayment(action)
            is Action.NavigateBack -> router.back()
        }
    }

    fun exit() {
        router.back()
    }

    fun fetchPlans(): Job =
        viewModelScope.launch {
            _plans.emit(TabState.Loading)
            getFriendsSubscriptionPlans().onSuccess { plans ->
                if (_selectedPlan.value == emptyPlan) {
                    _selectedPlan.value = plans.firstOrNull() ?: emptyPlan
                }
                _plans.emit(TabState.Success(plans))
            }.onFailure {
                _plans.emit(TabState.Failure(it))
            }
        }

    fun onEventHandled() {
        // With no replay, an emit on this shared flow reaches only current collectors, so Idle
        // simply overwrites the last event for whoever is listening.
        viewModelScope.launch { _event.emit(Event.Idle) }
    }

    fun onPromoCodeCanceled(code: String): Job =
        viewModelScope.launch {
            _promoCode.emit(PromoCode.empty)
            deleteFriendsDiscountUseCase()
            // Reloads plans so the list shows prices without the cancelled discount; this starts a
            // separate job that is not awaited.
            fetchPlans()
        }

    fun onPromoCodeChanged(value: String): Job =
        viewModelScope.launch {
            // Only the text changes here; status and other fields stay until the code is
            // submitted.
            _promoCode.update {
                it.copy(code = value)
            }
        }

    fun onPromoCodeSubmit(code: String): Job =
        viewModelScope.launch {
            applyFriendsPromoCodeUseCase(code).apply {
                // On success the promo state and the plan list are both replaced with the server's
                // result.
                onSuccess { (promoCode, plans) ->
                    _promoCode.emit(promoCode)
                    _plans.emit(TabState.Success(plans))
                    // Moves the selection to the first discounted plan; if no plan has the promo
                    // applied, the current selection is kept and the analytics plan id is empty.
                    val newSelectedPlan = plans.firstOrNull { it.promoApplied }
                    if (newSelectedPlan != null) {
                        _selectedPlan.emit(newSelectedPlan)
                    }
                    val planId = newSelectedPlan?.id ?: ""
                    ECommerceKit.log(
                        ECommerceEvent.ApplySubscriptionPromocode(
                            source = args.source,
                            promocodeName = promoCode.code,
                            friendsPlan = planId,
                            promocodeIsValid = promoCode.status == PromoCode.Status.Success
                        )
                    )
                }
                onFailure {
                    // Wraps the failure in an Exception because ShowError only carries Exception,
                    // not Throwable.
                    _event.emit(Event.ShowError(Exception(it)))
                }
            }
        }

    fun selectPlan(plan: SubscriptionPlan) {
        // Replaces the selection directly; confirmPlan reads it later, so the user's choice wins
        // over auto-selection in fetchPlans.
        _selectedPlan.value = plan
    }
}
