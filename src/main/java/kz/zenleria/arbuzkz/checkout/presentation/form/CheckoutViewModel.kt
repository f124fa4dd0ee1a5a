/*
 * Drives the checkout form screen. User actions change a draft held in a form builder, the server
 * is asked to review that draft, and the screen content is published again as an ordered list of
 * form sections. Actions enter through dispatch, which edits the builder and then usually calls
 * refreshItems to redraw and reviewCheckout to recompute prices. A successful review is merged
 * back into the builder by processReview. Most methods read checkout directly, so refreshCheckout
 * must have set it first. One-shot events such as errors and going back are sent on uiState, while
 * dialogs are opened through the router, whose result listeners dispatch new actions.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form

import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.melvono.core.data.exceptions.Throws.ApiException
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.analytics.CheckoutConfirmSource
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutReview
import kz.zenleria.arbuzkz.checkout.domain.entity.DropOffOption
import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.checkout.domain.entity.ReplacementOption
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingDate
import kz.zenleria.arbuzkz.checkout.domain.entity.ShippingPeriod
import kz.zenleria.arbuzkz.checkout.domain.usecase.CheckExpressUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetCheckoutFormUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetCheckoutReviewUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderCountUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderEmailUseCase
import kz.zenleria.arbuzkz.checkout.domain.usecase.GetOrderPhoneUseCase
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutPaymentMethodsFragment
import kz.zenleria.arbuzkz.checkout.presentation.processing.CheckoutProcessingFragment
import kz.zenleria.arbuzkz.common.presentation.components.CommonInputBottomSheetFragment
import kz.zenleria.arbuzkz.common.presentation.components.InputMode
import kz.zenleria.arbuzkz.freedom.FreedomAnalyticsLogger
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.FreedomCashbackInformationBottomSheetFragment
import kz.zenleria.arbuzkz.freedom.presentation.infoDialog.navigation.FreedomScreens
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.SaveDiscountUseCase
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.session.domain.entity.ExpressState
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.user.data.AuthMethod
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.FormContentState
import unnamed.Router
import unnamed.TabState
import unnamed.UiAction
import unnamed.toResult

/**
 * Dependencies are use cases and a router. getUserUseCase is not stored; it only feeds the
 * userData and isUserFriend flows built during construction.
 */
class CheckoutViewModel(
    internal val addToCartUseCase: AddToBasketUseCase,
    internal val getCheckoutForm: GetCheckoutFormUseCase,
    private val getCheckoutReview: GetCheckoutReviewUseCase,
    private val getDiscountUseCase: GetDiscountUseCase,
    private val getOrderPhoneUseCase: GetOrderPhoneUseCase,
    private val getOrderEmailUseCase: GetOrderEmailUseCase,
    private val getOrderCountUseCase: GetOrderCountUseCase,
    private val removeFromCartUseCase: RemoveFromBasketUseCase,
    private val getBasketFlowUseCase: GetBasketFlowUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    private val getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
    private val checkExpressUseCase: CheckExpressUseCase,
    private val saveDiscountUseCase: SaveDiscountUseCase,
    private val router: Router,
    private val getScooterPolygonFlowUseCase: GetScooterPolygonFlowUseCase,
    getUserUseCase: GetUserUseCase,
) : ViewModel() {
    /**
     * Every event the view model accepts. dispatch matches on these, and any other UiAction
     * matches no branch and has no effect.
     */
    sealed class Action : UiAction {
        object FetchCheckout : Action()
        object ConfirmCheckout : Action()
        class ApplyPromoCode(val promocode: String, val source: Source?) : Action()
        class CancelPromoCode(val promocode: String, val source: Source?) : Action()
        class SetPromoCode(val promoCode: String?) : Action()
        class ApplyBonuses(val bonusAmount: Int?) : Action()
        object SelectAddress : Action()
        class SelectTip(val tip: Double) : Action()
        class UpdateUsername(val name: String?) : Action()
        class UpdatePhone(val phone: String?) : Action()
        class SelectDate(val date: ShippingDate) : Action()
        class SelectPeriod(val period: ShippingPeriod) : Action()
        class SelectPaymentMethod(val method: PaymentMethod) : Action()
        class SelectDropOffOption(val option: DropOffOption) : Action()
        class AddComment(val comment: String) : Action()
        class AddShortcomings(val shortcomings: String) : Action()
        class PrintInvoice(val print: Boolean) : Action()
        object ReviewCheckout : Action()
        object OpenDropOffOptionSelection : Action()
        class SelectReplacementOption(val option: ReplacementOption) : Action()
        object NavigateToOpenReplacementOptionSelectionScreen : Action()
        class NavigateToSubscriptionFlow(val bannerType: BannerType) : Action()
        data object NavigateToInvoiceInfoScreen : Action()
        /**
         * confirmCheckout sends this after the confirmation form passes review; it carries the
         * built form to the processing screen.
         */
        class NavigateToConfirmCheckout(val form: CheckoutForm.Confirmation) : Action()
        data class HandleCashbackInfoDialog(val isBankClient: Boolean) : Action()
        class NavigateToPaymentTypeChangeScreen(
            val isExpressSelected: Boolean,
            val currentMethod: PaymentMethod?
        ) : Action()

        class NavigateToCommonInputScreen(val mode: InputMode) : Action()

        object ExpressCheckPollingStart : Action()
        object ExpressCheckPollingStop : Action()

        data class OnApartmentInputChange(val apartment: String) : Action()
        data class OnEntranceInputChange(val entrance: String) : Action()
        data class OnFloorInputChange(val floor: String) : Action()
        data class OnAddressCommentInputChange(val comment: String) : Action()

        data object OnExpandHiddenPaymentMethodsClick : Action()

        data object OnBackPressed: Action()
    }

    /**
     * One-shot screen events. onEventHandled emits Idle after the screen has consumed one.
     */
    sealed class State {
        object Idle : State()
        class ReviewError(val error: Throwable) : State()
        class OpenGiftProductDialog(val promoCode: PromoCode) : State()
        object NavigateBack : State()
        object PaymentMethodChangedToOnline : State()
        data object ExpressAvailable : State()
    }

    /**
     * No replay and no buffer. An emit suspends until current collectors take the value, and with
     * no collector the event is dropped rather than kept for a later subscriber.
     */
    internal val _uiState = MutableSharedFlow<State>()
    val uiState = _uiState.asSharedFlow()

    /**
     * Created once at construction. Each subscribeCheckExpress call collects this same flow, and
     * closeProducer on the use case stops it.
     */
    private val checkExpressPollingFlow = checkExpressUseCase()

    /**
     * Latest form data from the server. It is lateinit, so reading it before refreshCheckout has
     * run throws; that is why ReviewCheckout checks initialization first and logWindowChooseEvent
     * runs inside runCatching.
     */
    internal lateinit var checkout: CheckoutForm.Data
    internal val isCheckoutLoaded: Boolean get() = ::checkout.isInitialized
    /**
     * Result of the last successful review. Null means there has been none yet or the last one
     * failed; refreshItems then falls back to checkout for tips, totals, options and shipping
     * dates.
     */
    private var checkoutReview: CheckoutReview? = null
    /**
     * When a promo code is cancelled, this product is removed from the basket and the field is
     * cleared.
     */
    internal var giftProduct: Product? = null
    /**
     * Holds the customer's draft choices and outlives each reload of checkout. For that reason
     * refreshCheckout revalidates its date, period and payment method against the fresh data
     * instead of resetting them.
     */
    private val checkoutFormBuilder = CheckoutForm.Builder()
    internal val _checkoutFormContent = MutableStateFlow<TabState>(TabState.Loading)
    val checkoutFormContent: StateFlow<TabState> = _checkoutFormContent

    /**
     * Loaded once at start by loadDiscount. Until it arrives, the friends and confirm sections use
     * Discount.empty.
     */
    private var friendsDiscount: Discount? = null
    internal var isProductDisplayed = false

    /**
     * Set only when a saved discount is applied. It marks the code as coming from a link, which
     * shows in the promo section and gives promo result events the Deeplink source.
     */
    private var isPromoFromLink = false
    /**
     * Arms logPromoCode for one review result. Applying a code sets it, the next review outcome
     * logs success or failure and clears it, and cancelling clears it so no result is logged.
     */
    private var shouldLogPromoCode = false

    /**
     * In this class it is only ever switched to true, by OnExpandHiddenPaymentMethodsClick.
     */
    private val _isHiddenPaymentMethodsExpanded = MutableStateFlow(false)
    val isHiddenPaymentMethodsExpanded: StateFlow<Boolean> = _isHiddenPaymentMethodsExpanded

    /**
     * Started eagerly with null, so the scooter-derived values below stay null until the polygon
     * flow first emits.
     */
    internal val scooterDeliveryInfo = getScooterPolygonFlowUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read by refreshCheckout. When true, the default period is the first period of the first day
     * whatever its id; null or false falls back to matching scooterPeriodDeliveryId.
     */
    internal val isDefaultDeliveryByScooter = CheckoutViewModelSpecialInlinedCombineClosure(arrayOf(scooterDeliveryInfo))
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    private val scooterPeriodDeliveryId = CheckoutViewModelSpecialInlinedCombineClosure2(arrayOf(scooterDeliveryInfo), this)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Started eagerly with a default CheckoutUserData, so a read before the user flow emits gets
     * those defaults rather than failing.
     */
    val userData = CheckoutViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow())
        .stateIn(viewModelScope, SharingStarted.Eagerly, CheckoutUserData())

    /**
     * Starts as false. checkAndUpdateSubscriptionState reads its current value during init, when
     * it may still hold this initial value.
     */
    private val isUserFriend = CheckoutViewModelSpecialInlinedMapClosure2(getUserUseCase.invokeFlow())
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The first two calls each launch their own coroutine, so the discount and the form load at
     * the same time. The form load gets logWindowChooseEvent as its refresh callback.
     */
    init {
        loadDiscount()
        fetchCheckoutForm(
            checkoutRefreshed = { logWindowChooseEvent() },
        )
        checkAndUpdateSubscriptionState()
    }

    /**
     * Launches the form load on the view model scope and passes the flags and refresh callback to
     * the coroutine body. Every other caller in this class passes an empty callback, so the
     * window-choose event is not logged on reloads.
     */
    private fun fetchCheckoutForm(
        emitLoadingState: Boolean = true,
        checkoutRefreshed: () -> Unit = {},
    ) = viewModelScope.launch(
        block = CheckoutViewModelFetchCheckoutFormClosure2(emitLoadingState, this, checkoutRefreshed)
    )

    private fun loadDiscount() = viewModelScope.launch {
        friendsDiscount = getFriendsDiscountUseCase()
    }

    /**
     * Runs after the date or period changes. If the chosen period is the express one and the
     * current method is set but disallows express, it switches to the first express-allowed method
     * and tells the screen. Example: period is express, method A has isExpressAllowed false and
     * method B allows it, so B is selected and PaymentMethodChangedToOnline is emitted. If no
     * method allows express, or no method is selected yet, nothing changes.
     */
    private fun updatePaymentTypeByPeriod() {
        viewModelScope.launch {
            val method = checkout.paymentMethods.firstOrNull { it.isExpressAllowed }
            val isExpressSelected = isSelectedPeriodExpress()
            val currentPaymentMethod = checkoutFormBuilder.paymentMethod

            if (isExpressSelected && currentPaymentMethod?.isExpressAllowed == false && method != null) {
                selectPaymentMethod(method)
                _uiState.emit(State.PaymentMethodChangedToOnline)
            }
        }
    }

    /**
     * Marks the payment methods section as expanded in the content already on screen, without
     * rebuilding the rest. If the current state yields no list, an empty content list is
     * published.
     */
    private fun updatePaymentTypesState() {
        val list = checkoutFormContent.value.toResult().getOrNull() as List<FormModel>?
        val updatedList = (list ?: emptyList()).map {
            if (it is FormModel.PaymentMethods) {
                it.copy(isExpanded = true)
            } else {
                it
            }
        }
        _checkoutFormContent.value = FormContentState(updatedList)
    }

    /**
     * Before confirming, checks the hybrid polygon. When an express store exists, is active, and
     * is unavailable or awaiting, the order is not treated as a pickup; if a nearby store with an
     * id also exists, the screen is sent back instead of confirming.
     */
    private fun confirmCheckout() = viewModelScope.launch {
        val polygon = getHybridPolygonRemoteUseCase().getOrNull()
        val expressStore = polygon?.stores?.firstOrNull { it.type == PolygonStore.StoreType.EXPRESS }
        val deliveryStore = polygon?.stores?.firstOrNull { it.type == PolygonStore.StoreType.NEARBY }

        // Example: an express store that is active and available with isAwaiting true is not a
        // pickup. With isAwaiting null or false it is a pickup. A failed polygon request yields no
        // stores and counts as a pickup.
        val isPickup = expressStore == null
                || !expressStore.isActive
                || (expressStore.available && expressStore.isAwaiting != true)

        if (!isPickup && deliveryStore?.storeId != null) {
            _uiState.emit(State.NavigateBack)
            return@launch
        }

        // The order number may be null if its request fails. A failed review and an exception
        // while building the form both emit ReviewError and redraw the form from current data.
        try {
            val orderNumber = getOrderCountUseCase().getOrNull()
            checkoutFormBuilder.setupOrderNumber(orderNumber)

            val confirmForm = checkoutFormBuilder.buildConfirmation()
            // The review is stored so later redraws show its figures. Then the confirm event is
            // logged and the processing screen is opened through dispatch.
            getCheckoutReview(confirmForm).onSuccess {
                checkoutReview = it
                logCheckConfirmEvent(confirmForm)
                dispatch(Action.NavigateToConfirmCheckout(confirmForm))
            }.onFailure { e ->
                _uiState.emit(State.ReviewError(e))
                refreshItems()
            }
        } catch (e: Exception) {
            _uiState.emit(State.ReviewError(e))
            refreshItems()
        }
    }

    /**
     * useBonus is true only for a non-null, non-zero charge, so both 0 and null log false.
     * usePromocode is true for any non-blank code.
     */
    private fun logCheckConfirmEvent(form: CheckoutForm.Confirmation) {
        ECommerceKit.log(ECommerceEvent.CheckoutConfirm(
            source = CheckoutConfirmSource.OrderNew,
            userName = form.userName,
            deliveryDate = form.date.originalDate,
            deliveryTime = form.period.title,
            comment = form.orderComment,
            productsMissing = form.shortcomings,
            paymentMethod = form.paymentMethod.type.value,
            isSavedCard = form.paymentMethod.isSavedCard,
            useBonus = form.bonusCharge != null && form.bonusCharge != 0,
            printInvoice = form.printInvoice,
            promoTypeSaleCount = getPromoTypeSaleCount(),
            promoTypeFriendsCount = getPromoTypeFriendsCount(),
            orderNumber = form.orderNumber,
            usePromocode = form.promocode.isNotBlank(),
            promocode = form.promocode
        ))
    }

    /**
     * Reads the basket flow's current value. A missing basket gives an empty list, so both
     * counters below return 0.
     */
    private fun getProductsInCart(): List<Product> = getBasketFlowUseCase().value?.products.orEmpty()

    /**
     * Counts basket products for the sale-promo figure. For a friend, only products with a
     * regular-only discount count; for anyone else, any discounted product counts.
     */
    internal fun getPromoTypeSaleCount() = getProductsInCart()
        .filter { product ->
            if (userData.value.isFriend) {
                product.hasOnlyRegularDiscount
            } else {
                product.hasDiscount()
            }
        }
        .size

    /**
     * Counts products with a subscription discount, judged against the user's current friend
     * status.
     */
    internal fun getPromoTypeFriendsCount() = getProductsInCart()
        .filter { product ->
            product.hasSubscriptionDiscount(userData.value.isFriend)
        }
        .size

    /**
     * Called for each successful review with the promo code the server returned. The work runs in
     * its own coroutine, so it does not hold up processing of the review.
     */
    private fun addToCartIfPromoCodeApplied(promoCode: PromoCode) = viewModelScope.launch(
        block = CheckoutViewModelAddToCartIfPromoCodeAppliedClosure(promoCode, this)
    )

    /**
     * Stores the code in the builder and in the saved discount, then starts a review. The review
     * runs in its own coroutine, so the apply event here is logged before the server says whether
     * the code worked; logPromoCode logs that outcome later.
     */
    private fun applyPromoCode(promocode: String, source: Source?) = viewModelScope.launch {
        shouldLogPromoCode = true
        setPromoCode(promocode)

        val discount = Discount.empty.copy(promocode = promocode)
        saveDiscountUseCase(discount)

        reviewCheckout()

        ECommerceKit.log(ECommerceEvent.CheckoutPromocodeApply(
            promocode = promocode,
            userId = userData.value.userId,
            source = source
        ))
    }

    /**
     * Called on every successful review but logs at most once per apply, because the flag is
     * cleared before logging. The code logged is the one in the builder at review time.
     */
    private fun logPromoCode(appliedPromoCode: String, activated: Boolean) {
        if (!shouldLogPromoCode) return

        shouldLogPromoCode = false

        val source = if (isPromoFromLink) {
            Source.Deeplink
        } else {
            null
        }

        if (activated) {
            ECommerceKit.log(ECommerceEvent.CheckoutPromocodeSuccess(
                promocode = appliedPromoCode,
                userId = userData.value.userId,
                source = source
            ))
            return
        }

        ECommerceKit.log(ECommerceEvent.CheckoutPromocodeFailure(
            promocode = appliedPromoCode,
            userId = userData.value.userId,
            source = source
        ))
    }

    /**
     * Runs on each form refresh. When the saved discount is active, it marks the code as coming
     * from a link and arms logging. SetPromoCode only puts the code in the builder and redraws, so
     * no review starts from here.
     */
    private fun applySavedPromoCode() = viewModelScope.launch {
        val savedDiscount = getDiscountUseCase()

        if (savedDiscount.active) {
            isPromoFromLink = true
            shouldLogPromoCode = true
            isProductDisplayed = true

            dispatch(Action.SetPromoCode(savedDiscount.promocode))
        }
    }

    /**
     * Clears the code from the builder and the saved discount, then reviews. If a gift product was
     * added for the code, it is removed from the basket and the form is fetched again so the
     * basket change shows.
     */
    private fun cancelPromoCode(promocode: String, source: Source?) = viewModelScope.launch {
        shouldLogPromoCode = false
        isPromoFromLink = false
        isProductDisplayed = false

        setPromoCode(null)
        saveDiscountUseCase(Discount.empty)
        reviewCheckout()

        giftProduct?.let {
            removeFromCartUseCase(
                product = it,
                source = ProductSource.PromoCode
            )
            isProductDisplayed = false
            giftProduct = null
            dispatch(Action.FetchCheckout)
        }

        ECommerceKit.log(ECommerceEvent.CheckoutPromocodeCancel(
            promocode = promocode,
            userId = userData.value.userId,
            source = source
        ))
    }

    /**
     * A null amount is passed to the builder unchanged. The review that follows decides whether
     * bonuses are activated, and the bonus section reads that flag from the review.
     */
    private fun applyBonuses(bonusAmount: Int?) {
        checkoutFormBuilder.applyBonus(bonusAmount)
        reviewCheckout()
    }

    /**
     * Any failure, including reading checkout before it loads or the builder failing to build, is
     * swallowed by runCatching, and nothing is logged. The express fields are null unless the
     * selected period is express.
     */
    private fun logWindowChooseEvent() = kotlin.runCatching {
        val form = checkoutFormBuilder.buildReview()
        val isExpressActive = if (form.period?.isExpress == true) {
            form.period?.isExpressActive
        } else {
            null
        }
        val expressState = if (form.period?.isExpress == true) {
            checkout.express?.expressState?.value
        } else {
            null
        }

        ECommerceKit.log(
            ECommerceEvent.WindowChoose(
                cartId = checkout.cartId,
                deliveryPeriodId = checkoutFormBuilder.period?.id.orEmpty(),
                expressAvailable = isExpressActive,
                expressState = expressState
            )
        )
    }

    /**
     * The one place where a review result, or null after a failure, is merged into the builder,
     * stored and drawn. Passing null also disables the bonus section, which is enabled only while
     * a review exists.
     */
    private fun processReview(review: CheckoutReview?) {
        checkoutFormBuilder.refreshFromReview(review)
        checkoutReview = review
        refreshItems()
    }

    /**
     * Applies freshly loaded form data. checkout is set first because every later step reads it.
     * The builder is then seeded from server and user data, and the kept date, period and payment
     * method are revalidated before the redraw.
     */
    internal fun refreshCheckout(data: CheckoutForm.Data) = viewModelScope.launch {
        checkout = data

        checkoutFormBuilder
            .setupCartId(checkout.cartId)
            .setupCity(checkout.city)
            .setupPhone(userData.value.phone.ifBlank { getOrderPhoneUseCase() })
            .setupEmail(userData.value.email.ifBlank { getOrderEmailUseCase() })
            .setupPromoCode(checkout.promoCode.code)
            .selectTip(if (!checkout.isLegalEntity) checkout.tips.getOrNull(1)?.value else 0.0)
            .addOrderComment(checkout.comment)
            .setDropOffOption(
                checkout.dropOffOptions.firstOrNull { it.isSelected } ?: DropOffOption.empty
            )
            .setReplacementOption(
                checkout.replacementOption.firstOrNull { it.isSelected } ?: ReplacementOption.empty
            )

        checkoutFormBuilder.selectAddress(checkout.address)

        // Fills the name only when none is set, so a name the customer typed survives reloads.
        if (checkoutFormBuilder.userName == null) {
            checkoutFormBuilder.setupName(userData.value.name)
        }

        // A kept, still active date is swapped for the matching date object from the new data, so
        // its periods show current availability.
        checkoutFormBuilder.date?.let { date ->
            if (checkout.dateIsActive(date)) {
                val actualDate = checkout.shippingData.dates.first { it.date == date.date }
                checkoutFormBuilder.date = actualDate
            }
        }

        val deliveryInterval = scooterPeriodDeliveryId.value
        val firstDayPeriods = data.shippingData.dates.first().periods

        // Default period candidate from the first day. If scooter delivery is the default, the
        // first period wins; otherwise it is the period whose id equals the scooter period id, or
        // null if none matches.
        val period = firstDayPeriods.firstOrNull {
            isDefaultDeliveryByScooter.value == true || it.id == deliveryInterval
        }

        // A reload of the form keeps the period the customer has chosen.
        checkoutFormBuilder.selectPeriod(checkoutFormBuilder.period ?: period)

        // If there is no date, or the date is inactive, the first active date is selected. If the
        // date is active but its period is not, the date's first active period is selected, and
        // the old period is kept when the date has no active period.
        if (checkoutFormBuilder.date != null) {
            if (checkout.dateIsActive(checkoutFormBuilder.date!!)) {
                if (checkoutFormBuilder.period != null) {
                    if (!checkout.periodIsActive(checkoutFormBuilder.period!!, checkoutFormBuilder.date!!)) {
                        checkoutFormBuilder.selectPeriod(checkoutFormBuilder.date?.periods?.firstOrNull { it.isActive } ?: checkoutFormBuilder.period)
                    }
                }
            } else {
                checkoutFormBuilder.selectDate(checkout.firstActiveDate)
            }
        } else {
            checkoutFormBuilder.selectDate(checkout.firstActiveDate)
        }
        // If the current method is missing from the new list, it is replaced: by the first
        // express-allowed method when the express period is selected, otherwise by the first
        // method. The result can be null when no method qualifies.
        if (!checkout.paymentMethods.contains(checkoutFormBuilder.paymentMethod)) {
            val paymentMethod = if (isSelectedPeriodExpress()) {
                checkout.paymentMethods.firstOrNull { it.isExpressAllowed }
            } else {
                checkout.paymentMethods.firstOrNull()
            }
            checkoutFormBuilder.selectPaymentMethod(paymentMethod)
        }

        // The saved promo code is applied in its own coroutine, so the redraw below can run before
        // that code reaches the builder.
        applySavedPromoCode()
        refreshItems()
    }

    /**
     * Rebuilds the whole screen as an ordered list of sections, preferring review values over form
     * values where both exist. Sections that do not apply are null and are filtered out at the
     * end. checkout must already be set.
     */
    internal fun refreshItems() {
        // With the express period selected, only express-allowed methods are offered.
        val paymentMethods = if (isSelectedPeriodExpress()) {
            checkout.paymentMethods.filter { it.isExpressAllowed }
        } else {
            checkout.paymentMethods
        }
        // Tips and both bonus accruals come from the review when one exists, and from the loaded
        // form otherwise.
        val tips = checkoutReview?.tips ?: checkout.tips
        val friendsBonusAccrual = checkoutReview?.sumbreakdown?.friendsBonusAccrual
            ?: checkout.sumbreakdown.friendsBonusAccrual
        val bonusAccrual = checkoutReview?.sumbreakdown?.bonusAccrual
            ?: checkout.sumbreakdown.bonusAccrual

        // The friends section appears only for non-friends who have a store delivery. Tips appear
        // whenever the tip list is non-empty; legal entities get an empty list, and with no chosen
        // tip the first tip's value is the selection. The drop-off section needs an option whose
        // value matches the builder's.
        val content = listOf(
            FormModel.CheckoutAddressModel(checkoutFormBuilder.address),

            FormModel.AddressDetailsModel(
                checkoutFormBuilder.address?.openAddressDetails == true,
                checkoutFormBuilder.address?.apartment,
                checkoutFormBuilder.address?.entrance,
                checkoutFormBuilder.address?.floor,
                checkoutFormBuilder.address?.comment,
            ),

            FormModel.Periods(
                shippingData = checkoutReview?.let { checkout.shippingData.copy(dates = it.shippingDates) }
                    ?: checkout.shippingData,
                selectedDate = checkoutFormBuilder.date,
                selectedPeriod = checkoutFormBuilder.period,
                expressState = checkout.express?.expressState ?: ExpressState.NON_EXPRESS
            ),

            FormModel.Space(24.dp),

            userData.value.storeDelivery?.let { storeDelivery ->
                FormModel.Friends(
                    delivery = storeDelivery,
                    discount = friendsDiscount ?: Discount.empty
                )
            }.takeIf { !userData.value.isFriend },

            FormModel.Contacts(
                username = checkoutFormBuilder.userName,
                additionalField = userData.value.authMethod.getAdditionalField()
            ),

            FormModel.Comments(
                comment = checkoutFormBuilder.orderComment,
                shortComings = checkoutFormBuilder.shortcomings
            ),

            FormModel.Payment(
                selectedMethod = checkoutFormBuilder.paymentMethod,
                isExpressDeliverySelected = isSelectedPeriodExpress()
            ),

            FormModel.PaymentMethods(
                selectedMethod = checkoutFormBuilder.paymentMethod,
                paymentMethods = paymentMethods,
                isExpressDeliverySelected = isSelectedPeriodExpress(),
            ),

            FormModel.Bonus(
                bonusAmount = userData.value.bonusAmount,
                isEnabled = checkoutReview != null,
                isActivated = checkoutReview?.bonusesActivated ?: false,
                hasAlcohol = checkout.hasAlcohol
            ),

            FormModel.PromoCode(
                promoCode = checkoutFormBuilder.promoCode,
                fromLink = isPromoFromLink,
            ),

            FormModel.ProductReplacement(
                replacementOption = checkoutReview?.replacementOptions?.firstOrNull { it.isSelected }
                    ?: checkout.replacementOption.firstOrNull { it.isSelected }
                    ?: ReplacementOption.empty
            ),

            (checkoutReview?.dropOffOptions ?: checkout.dropOffOptions)
                .firstOrNull { it.value == checkoutFormBuilder.dropOffOption }?.let { FormModel.DropOff(it) },

            FormModel.Space(20.dp),

            FormModel.Tips(
                tips = if (!checkout.isLegalEntity) tips else emptyList(),
                selected = checkoutFormBuilder.tip ?: tips.firstOrNull()?.value
            ).takeIf { tips.isNotEmpty() },

            checkoutReview?.printInvoice?.let { printInvoice ->
                if (!isSelectedPeriodExpress()) {
                    // The invoice section comes from the review, otherwise from the form data, and
                    // is hidden for the express period. In that case the review branch gives null
                    // and the fallback branch also gives null.
                    FormModel.Invoice(printInvoice = printInvoice)
                } else {
                    null
                }
            } ?: checkout.invoice?.let { printInvoice ->
                if (!isSelectedPeriodExpress()) {
                    FormModel.Invoice(printInvoice = printInvoice)
                } else {
                    null
                }
            },

            (checkoutReview?.information ?: checkout.information)?.let {
                FormModel.InformationField(information = it)
            },

            FormModel.Space(20.dp),

            FormModel.SumBreakdown(
                sumBreakdown = checkoutReview?.sumbreakdown ?: checkout.sumbreakdown,
                isExpressDeliverySelected = isSelectedPeriodExpress(),
            ),

            FormModel.Confirm(
                bonusAmount = bonusAccrual.toInt(),
                friendsBonusAmount = friendsBonusAccrual.toInt(),
                extraChargeAmount = checkoutReview?.extraChargeAmount?.toInt() ?: 0,
                isSubscribed = userData.value.isFriend,
                hasAlcohol = checkout.hasAlcohol,
                discount = friendsDiscount ?: Discount.empty,
                freedomCashback = checkoutReview?.freedom ?: checkout.freedom,
                isConfirmButtonEnabled = if (checkoutFormBuilder.period?.isExpress == true) {
                    // An express order can be confirmed only while express is active; any other
                    // period leaves the button enabled.
                    checkout.express?.isActive == true
                } else {
                    true
                },
            )
        )

        // Absent sections are dropped here, so the screen receives only the sections that apply.
        _checkoutFormContent.value = FormContentState(content.filterNotNull())
    }

    /**
     * The address is edited in a separate sheet, and no result listener is registered here.
     */
    private fun selectAddress() {
        router.navigateTo(AddressScreens.CheckoutAddressInformationBottomSheetScreen)
    }

    /**
     * Redraws at once with the new tip, then reviews so the totals follow. A null tip from the
     * input screen is passed through unchanged.
     */
    private fun selectTip(tip: Double?) {
        checkoutFormBuilder.selectTip(tip = tip)
        refreshItems()
        reviewCheckout()
    }

    /**
     * Name and phone only update the builder, with no redraw and no review.
     */
    private fun setUsername(name: String?) {
        checkoutFormBuilder.setupName(name = name)
    }

    private fun setPhone(phone: String?) {
        checkoutFormBuilder.setupPhone(phone = phone)
    }

    /**
     * Unlike selectPeriod, this starts no polling and logs nothing. The payment check and the
     * review each run in their own coroutine.
     */
    private fun selectDate(date: ShippingDate) {
        checkoutFormBuilder.selectDate(date = date)
        updatePaymentTypeByPeriod()
        reviewCheckout()
    }

    /**
     * Steps run in order: expand the payment section, start or stop polling for the new period,
     * update the builder, check the payment method against it, and start a review. The
     * window-choose event reads the builder, so it comes after the builder's period is set.
     */
    private fun selectPeriod(period: ShippingPeriod) {
        updatePaymentTypesState()
        checkExpressPollingLifecycle(period)

        checkoutFormBuilder.selectPeriod(period = period)
        updatePaymentTypeByPeriod()

        reviewCheckout()
        logWindowChooseEvent()
    }

    /**
     * Polls only while the chosen express period is not yet active and express is not in the
     * night-unavailable state; every other case closes the producer. Example: an inactive express
     * period with state NON_EXPRESS starts polling, while the same period with NIGHT_UNAVAILABLE
     * closes the producer.
     */
    private fun checkExpressPollingLifecycle(period: ShippingPeriod) {
        val isNotNightUnavailableExpress = checkout.express?.expressState != ExpressState.NIGHT_UNAVAILABLE

        if(period.isExpress && !period.isExpressActive && isNotNightUnavailableExpress) {
            subscribeCheckExpress()
        } else {
            checkExpressUseCase.closeProducer()
        }
    }

    /**
     * Updates the builder and redraws, without a review.
     */
    private fun selectPaymentMethod(method: PaymentMethod) {
        checkoutFormBuilder.selectPaymentMethod(paymentMethod = method)
        refreshItems()
    }

    /**
     * Drop-off and replacement choices redraw first so the picked option shows at once, then
     * trigger a review.
     */
    private fun setDropOffOption(option: DropOffOption) {
        checkoutFormBuilder.setDropOffOption(option = option)
        refreshItems()
        reviewCheckout()
    }

    private fun setReplacementOption(option: ReplacementOption) {
        checkoutFormBuilder.setReplacementOption(option = option)
        refreshItems()
        reviewCheckout()
    }

    /**
     * Only redraws; callers decide whether a review follows.
     */
    private fun setPromoCode(promoCode: String?) {
        checkoutFormBuilder.setupPromoCode(code = promoCode)
        refreshItems()
    }

    /**
     * Options come from the last review when there is one. The chosen option returns under the key
     * result_new_drop_off_option and goes back through dispatch, which redraws and reviews.
     */
    private fun navigateToDropOffOptionSelectionScreen() {
        val options = checkoutReview?.dropOffOptions ?: checkout.dropOffOptions
        router.navigateTo(
            CheckoutScreens.DropOffOptionsDialogScreen(
                DropOffOptionsBottomSheet.Args(options = options)
            )
        )
        router.setResultListener("result_new_drop_off_option") { result ->
            (result as? DropOffOption)?.let {
                dispatch(Action.SelectDropOffOption(option = it))
            }
        }
    }

    /**
     * Options come from the last review when there is one. The pick returns under
     * result_replacement_option and goes back through dispatch.
     */
    private fun navigateToReplacementOptionSelectionScreen() {
        val options = checkoutReview?.replacementOptions ?: checkout.replacementOption
        router.navigateTo(
            CheckoutScreens.ProductReplacementSelectionBottomSheetScreen(
                ProductReplacementSelectionBottomSheet.Args(replacementOption = options)
            )

        )

        router.setResultListener("result_replacement_option") { result ->
            (result as? ReplacementOption)?.let {
                dispatch(Action.SelectReplacementOption(it))
            }
        }
    }

    /**
     * Replaces the checkout screen instead of stacking a new one on it. When the subscription flow
     * returns a result under subscription_result, the form is fetched again.
     */
    private fun navigateToSubscriptionFlow(bannerType: BannerType) {
        router.replaceScreen(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(
                    source = Source.Checkout,
                    bannerType = bannerType
                )
            )
        )

        router.setResultListener("subscription_result") {
            dispatch(Action.FetchCheckout)
        }
    }

    private fun navigateToInvoiceInfo() {
        router.navigateTo(CheckoutScreens.CheckoutInvoiceBottomSheetScreen)
    }

    /**
     * confirmCheckout sends NavigateToConfirmCheckout after a successful review, and the built
     * confirmation form is handed to the processing screen.
     */
    private fun navigateToConfirmCheckout(form: CheckoutForm.Confirmation) {
        router.navigateTo(CheckoutScreens.CheckoutProcessingScreen(CheckoutProcessingFragment.Args(form)))
    }

    private fun navigateToFreedomCashbackInfoScreen() {
        router.navigateTo(
            FreedomScreens.CashbackInformationScreen(
                FreedomCashbackInformationBottomSheetFragment.Args(
                    source = Source.Checkout
                )
            )
        )
    }

    /**
     * A method returned under the key method goes back through dispatch, which redraws without a
     * review.
     */
    private fun navigateToPaymentTypeChange(isExpressSelected: Boolean, currentMethod: PaymentMethod?) {
        router.navigateTo(
            CheckoutScreens.CheckoutPaymentMethodsBottomSheetScreen(
                CheckoutPaymentMethodsFragment.Args(isExpressSelected, currentMethod)
            )
        )

        router.setResultListener("method") { result ->
            (result as? PaymentMethod)?.let {
                dispatch(Action.SelectPaymentMethod(method = it))
            }
        }
    }

    /**
     * The listener is registered before navigating. The result is cast to Double, so a result of
     * any other type sets the tip to null.
     */
    private fun navigateToCommonInputScreen(mode: InputMode) {
        router.setResultListener("inputResultTips") {
            selectTip(it as? Double)
        }

        router.navigateTo(ProfileMenuScreens.CommonInputScreen(
            CommonInputBottomSheetFragment.Args(mode = mode)
        ))
    }

    /**
     * Email and OAuth users get a phone field prefilled from the builder, blank when none is set.
     * Phone and Unknown sign-ins get no extra field.
     */
    private fun AuthMethod.getAdditionalField(): FormModel.Contacts.AdditionalField.Phone? {
        return when (this) {
            AuthMethod.Phone, AuthMethod.Unknown -> {
                null
            }

            AuthMethod.Email,
            AuthMethod.OAuth -> {
                FormModel.Contacts.AdditionalField.Phone(
                    checkoutFormBuilder.userPhone.orEmpty(), null
                )
            }

        }
    }

    /**
     * Compares the chosen period with the express period by equality, so both being null also
     * counts as express. checkout must already be set.
     */
    private fun isSelectedPeriodExpress() =
        checkoutFormBuilder.period == checkout.express?.period

    /**
     * Builds a review from the builder and sends it. On success the express slot is updated before
     * the result is processed, so the redraw sees the current express period.
     */
    private fun reviewCheckout() {
        viewModelScope.launch {
            try {
                val dto = checkoutFormBuilder.buildReview()

                getCheckoutReview(dto).onSuccess { review ->
                    updateExpressSlotPeriod(review.express)
                    logPromoCode(checkoutFormBuilder.promoCode.code, review.promocodeActivated)
                    addToCartIfPromoCodeApplied(review.promoCode)
                    processReview(review)
                }.onFailure { e ->
                    when(e) {
                        is ApiException -> {
                            // Too many requests: wait briefly and reload the form
                            if (e.error.code == 429) {
                                // This branch keeps the current review and shows no error to the
                                // screen.
                                delay(500)
                                fetchCheckoutForm(checkoutRefreshed = {})
                            } else {
                                // Any other API error reloads the form, clears the review so the
                                // screen falls back to form data, and reports the error.
                                fetchCheckoutForm(checkoutRefreshed = {})
                                processReview(null)
                                _uiState.emit(State.ReviewError(e))
                            }
                        }

                        else ->  {
                            fetchCheckoutForm(checkoutRefreshed = {})
                            processReview(null)
                            _uiState.emit(State.ReviewError(e))
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown outside the result, such as while building the review, clear
                // the review and report the error without reloading the form.
                processReview(null)
                _uiState.emit(State.ReviewError(e))
            }
        }
    }

    /**
     * Single entry point for UI actions. Several actions only store a value in the builder
     * (comment, shortcomings, invoice, address details, name, phone); they are not redrawn or
     * reviewed until another action does that.
     */
    fun dispatch(action: UiAction) {
        when (action) {
            is Action.FetchCheckout -> {
                fetchCheckoutForm(checkoutRefreshed = {})
            }

            is Action.SelectAddress -> {
                selectAddress()
            }

            is Action.SelectTip -> {
                selectTip(
                    tip = action.tip
                )
            }

            is Action.UpdateUsername -> {
                setUsername(
                    name = action.name
                )
            }

            is Action.UpdatePhone -> {
                setPhone(
                    phone = action.phone
                )
            }

            is Action.SelectDate -> {
                selectDate(
                    date = action.date
                )
            }

            is Action.SelectPeriod -> {
                selectPeriod(
                    period = action.period
                )
            }

            is Action.SelectPaymentMethod -> {
                selectPaymentMethod(
                    method = action.method
                )
            }

            is Action.AddComment -> {
                checkoutFormBuilder.addOrderComment(
                    comment = action.comment
                )
            }

            is Action.AddShortcomings -> {
                checkoutFormBuilder.addShortcomings(
                    shortcomings = action.shortcomings
                )
            }

            is Action.ApplyPromoCode -> {
                applyPromoCode(
                    promocode = action.promocode,
                    source = action.source
                )
            }

            is Action.CancelPromoCode -> {
                cancelPromoCode(
                    promocode = action.promocode,
                    source = action.source
                )
            }

            is Action.SetPromoCode -> {
                setPromoCode(
                    promoCode = action.promoCode
                )
            }

            is Action.ApplyBonuses -> {
                applyBonuses(
                    bonusAmount = action.bonusAmount,
                )
            }

            is Action.PrintInvoice -> {
                checkoutFormBuilder.printInvoice(
                    print = action.print
                )
            }

            is Action.ConfirmCheckout -> {
                confirmCheckout()
            }

            is Action.SelectDropOffOption -> {
                setDropOffOption(
                    option = action.option
                )
            }

            is Action.ReviewCheckout -> {
                // Ignored until the form data has loaded, because reviewing reads checkout.
                if(::checkout.isInitialized) {
                    reviewCheckout()
                }
            }

            is Action.SelectReplacementOption -> {
                setReplacementOption(
                    option = action.option
                )
            }

            is Action.NavigateToOpenReplacementOptionSelectionScreen -> {
                navigateToReplacementOptionSelectionScreen()
            }

            is Action.OpenDropOffOptionSelection -> {
                navigateToDropOffOptionSelectionScreen()
            }

            is Action.OnBackPressed -> {
                router.exit()
            }

            is Action.NavigateToSubscriptionFlow -> {
                navigateToSubscriptionFlow(bannerType = action.bannerType)
            }

            is Action.NavigateToInvoiceInfoScreen -> {
                navigateToInvoiceInfo()
            }

            is Action.NavigateToConfirmCheckout -> {
                navigateToConfirmCheckout(form = action.form)
            }

            is Action.HandleCashbackInfoDialog -> {
                FreedomAnalyticsLogger.logClickFreedomCheckoutBanner(
                    isBankClient = action.isBankClient
                )
                // The banner click is logged for every user, but the info sheet opens only for
                // users who are not bank clients.
                if (!action.isBankClient) {
                    navigateToFreedomCashbackInfoScreen()
                }
            }

            is Action.NavigateToPaymentTypeChangeScreen -> {
                navigateToPaymentTypeChange(action.isExpressSelected, action.currentMethod)
            }

            is Action.NavigateToCommonInputScreen -> navigateToCommonInputScreen(action.mode)

            is Action.ExpressCheckPollingStart -> {
                checkoutFormBuilder.period?.let { period ->
                    checkExpressPollingLifecycle(period)
                }
            }

            is Action.ExpressCheckPollingStop -> {
                // Stops polling only when a period is chosen. In this class polling starts only
                // from checkExpressPollingLifecycle, which always has a period.
                if (checkoutFormBuilder.period != null) {
                    checkExpressUseCase.closeProducer()
                }
            }

            is Action.OnApartmentInputChange -> {
                checkoutFormBuilder.addAddressApartment(action.apartment)
            }

            is Action.OnEntranceInputChange -> {
                checkoutFormBuilder.addAddressEntrance(action.entrance)
            }

            is Action.OnFloorInputChange -> {
                checkoutFormBuilder.addAddressFloor(action.floor)
            }

            is Action.OnAddressCommentInputChange -> {
                checkoutFormBuilder.addAddressComment(action.comment)
            }

            is Action.OnExpandHiddenPaymentMethodsClick -> {
                _isHiddenPaymentMethodsExpanded.value = true
            }
        }
    }

    /**
     * If the user is not a friend at start, watches the friend flag and reloads the form each time
     * it emits true. The watcher lasts as long as the view model scope.
     */
    private fun checkAndUpdateSubscriptionState() {
        if (!isUserFriend.value) {
            isUserFriend
                .onEach { isFriend ->
                    if (isFriend) {
                        fetchCheckoutForm(checkoutRefreshed = {})
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each call launches a new collector of the shared polling flow, and the collector body
     * receives this view model.
     */
    private fun subscribeCheckExpress() = viewModelScope.launch {
        checkExpressPollingFlow.collect(CheckoutViewModelSubscribeCheckExpressClosure1x1(this@CheckoutViewModel))
    }

    /**
     * Replaces the express info in checkout and swaps each express period of the selected date for
     * the new one. Example: periods of express and 10–12 become the new express period and 10–12.
     * With no date selected, the builder gets a null date.
     */
    internal fun updateExpressSlotPeriod(express: Express) {
        checkout = checkout.copy(
            express = express
        )
        val newDatePeriods = checkoutFormBuilder.date?.periods?.map { period ->
            if(period.isExpress) {
                express.period
            } else {
                period
            }
        }
        val newDate = checkoutFormBuilder.date?.copy(
            periods = newDatePeriods ?: emptyList()
        )
        checkoutFormBuilder.selectDate(newDate)
    }

    /**
     * Resets the event stream to Idle after the screen has handled the last event.
     */
    fun onEventHandled() = viewModelScope.launch {
        _uiState.emit(State.Idle)
    }

    companion object {
        private const val SUBSCRIPTION_PARAMETER = "promo_type_friends_count"
        private const val DISCOUNT_PARAMETER = "promo_type_sale_count"
        private const val EXPRESS_AVAILABLE_PARAMETER = "express_available"
    }
}
