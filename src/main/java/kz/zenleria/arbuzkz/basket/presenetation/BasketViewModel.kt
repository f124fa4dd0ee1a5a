/*
 * Turns the repository flows for cart, user, session address, polygons, editable orders and
 * favourites into StateFlows that collect from construction, each with a fixed value to show
 * before its first emission, and keeps them for the life of viewModelScope. The screen sends each
 * user intent as an Action to dispatch, which runs it in its own coroutine. Alongside it, internal
 * methods do single steps such as navigating, logging an analytics event or refreshing data.
 * Recommendations are the one list held here: fetchRecommendations loads them, and collectors
 * started in init patch their basket state and favourite flags whenever the cart or favourites
 * change. Errors reach the screen as a replayed Event that stays until onEventHandled clears it.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.RecommendationBlockSource
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.entity.UpdateCartSource
import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.basket.domain.usecase.ClearBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.FetchBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.checkout.CheckoutFlowFragment
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.usecase.ChangeScooterPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.FetchHybridPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonRemoteUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersFlowUseCase
import kz.zenleria.arbuzkz.order.domain.usecase.GetEditableOrdersUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetBasketRecommendationsUseCase
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetRecommendationsUseCase
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationFragment
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.Router
import unnamed.TabState

/**
 * Backs the basket tab: the cart from the basket repository, the session address and its express
 * state, the delivery-zone chips of the hybrid polygon, the editable orders that allow an order
 * supplement, and the "add to your order" recommendations. Product list actions (add, remove,
 * favourites) go to productListDelegate. Written from its callers (BasketFragment, BasketScreen,
 * basketModule) and the BasketViewModel* closures, which are pieces of its body.
 */
class BasketViewModel(
    private val router: Router,
    private val onBoardingManager: OnBoardingManager,
    productListDelegate: ProductListDelegate,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    private val fetchBasketUseCase: FetchBasketUseCase,
    private val clearBasketUseCase: ClearBasketUseCase,
    private val getBasketRecommendationsUseCase: GetBasketRecommendationsUseCase,
    private val getEditableOrdersUseCase: GetEditableOrdersUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    private val getRecommendationsUseCase: GetRecommendationsUseCase,
    private val selectStoreUseCase: SelectStoreUseCase,
    private val getHybridPolygonRemoteUseCase: GetHybridPolygonRemoteUseCase,
    private val fetchHybridPolygonUseCase: FetchHybridPolygonUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val changeScooterPolygonUseCase: ChangeScooterPolygonUseCase,
    getHybridPolygonFlowUseCase: GetHybridPolygonFlowUseCase,
    getScooterPolygonFlowUseCase: GetScooterPolygonFlowUseCase,
    private val getSessionAddressUseCase: GetSessionAddressUseCase,
    getEditableOrdersFlowUseCase: GetEditableOrdersFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
) : ViewModel(), ProductListController by productListDelegate {

    /**
     * Every user intent the screen can send; dispatch launches a coroutine that hands the action
     * to BasketViewModelDispatchClosure together with this view model.
     */
    sealed class Action {
        data class OnCheckoutClicked(val source: UpdateCartSource) : Action()
        data class RemoveProduct(
            val product: Product,
            val source: ProductSource,
            val recommendationType: RecommendationType?,
        ) : Action()
        data class UpdateProduct(
            val product: Product,
            val quantity: Double,
            val source: ProductSource,
            val recommendationType: RecommendationType? = null,
        ) : Action()
        object OnPullRefresh : Action()
        object OnUserScrolledRecommendations : Action()
        object ClearBasket : Action()
        object OnUserSeenRecommendations : Action()
        object AddNewAddress : Action()
        data class LogViewCartEvent(val source: Source, val referrer: ProductReferrer) : Action()
        object FetchRecommendations : Action()
        object CheckEditableOrders : Action()
        object UpdateBasketState : Action()
        object UpdateSubscriptionState : Action()
        object LoadHybridPolygon : Action()
        object OnUserClickedRecommendedProduct : Action()
        data class NavigateToProductDetailsScreen(val launcher: ProductDetailsFragment.Args) : Action()
        /**
         * The arguments showManualInput reads: the dialog opens for productId, and source is
         * passed on unchanged.
         */
        data class ManualInputEvent(val productId: String, val source: ProductSource) : Action()
        data class OnSelectHybridPolygon(val store: PolygonStore) : Action()
        data class ToggleFavorites(
            val productId: String,
            val source: ProductSource,
            val type: FavoritesInputType,
            val recommendationType: RecommendationType?,
        ) : Action()
        data class NavigateToRecommendationScreen(val products: List<Product>) : Action()
        data class NavigateToSubscriptionFlow(val bannerType: BannerType) : Action()
        data class NavigateToCheckoutFlowScreens(val checkoutFlowMode: CheckoutOperationType) : Action()
        data class PlusClickedMoreThan2Times(val product: Product) : Action()
    }

    /**
     * One-off results for the screen, sent through event; within this class only pushError emits,
     * and always a ShowError.
     */
    sealed class Event {
        object Idle : Event()
        data class GoToRecommendation(val products: List<Product>) : Event()
        /**
         * Holds an Exception, so pushError wraps any other Throwable before emitting.
         */
        data class ShowError(val cause: Exception) : Event()
    }

    /**
     * The shared source of carts: null emissions of the basket repository are dropped, so
     * basketFlow, productsFlow, isDeliveryFree and showFreeDelivery only ever see a real Cart. map
     * and filterNotNull are cold operators, so each of those collects the use case flow on its
     * own.
     */
    private val cartFlow: Flow<Cart> = getBasketFlowUseCase().filterNotNull()

    /** The cart, non-promotional products first; an empty cart until the first load. */
    val basketFlow: StateFlow<Cart> = cartFlow
        .map { cart -> cart.copy(products = cart.products.sortedBy { it.isPromotional }) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, EMPTY_CART)

    /**
     * Keeps the cart's own product order, unlike basketFlow, which uses sortedBy on isPromotional:
     * false sorts before true and the sort is stable, so [promo A, B, promo C] becomes [B, A, C].
     * Three collectors read this list: unavailableProducts, changedAndInBasketProducts and the
     * recommendation sync in init.
     */
    private val productsFlow: Flow<List<Product>> = BasketViewModelSpecialInlinedMapClosure2(
        cartFlow.map { it.products }
    )

    /**
     * Collects from construction because of SharingStarted.Eagerly, and reads as an empty list
     * until the first cart has passed through BasketViewModelSpecialInlinedMapClosure3.
     */
    @Suppress("UNCHECKED_CAST")
    val unavailableProducts: StateFlow<List<Product>> =
        (BasketViewModelSpecialInlinedMapClosure3(productsFlow) as Flow<List<Product>>)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Built the same way through BasketViewModelSpecialInlinedMapClosure4; empty until the first
     * cart arrives.
     */
    @Suppress("UNCHECKED_CAST")
    val changedAndInBasketProducts: StateFlow<List<Product>> =
        (BasketViewModelSpecialInlinedMapClosure4(productsFlow) as Flow<List<Product>>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The use case already returns a StateFlow, so it is used as is; expressFlow is derived from
     * it.
     */
    private val sessionAddressFlow: StateFlow<SessionAddress?> = getSessionAddressUseCase.invokeFlow()

    /**
     * Null until the session address flow has passed a value through
     * BasketViewModelSpecialInlinedMapClosure5.
     */
    @Suppress("UNCHECKED_CAST")
    val expressFlow: StateFlow<Express?> =
        (BasketViewModelSpecialInlinedMapClosure5(sessionAddressFlow) as Flow<Express?>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * One of the two inputs combined into checkoutLoading; it starts false.
     */
    private val isPermissionLoading = MutableStateFlow(false)

    /** Holds the checkout source while the checkout flow is being opened; null otherwise. */
    private val openCheckoutFlowState = MutableStateFlow<String?>(null)

    /**
     * combine emits once both inputs have a value, which two StateFlows have at once;
     * BasketViewModelCheckoutLoadingClosure turns each pair into the flag, and onCheckoutClicked
     * drives the second input by setting and clearing openCheckoutFlowState.
     */
    val checkoutLoading: StateFlow<Boolean> = combine(
        isPermissionLoading,
        openCheckoutFlowState,
        BasketViewModelCheckoutLoadingClosure(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * replay = 1 keeps the latest event for a collector that subscribes later, for example after
     * the screen is recreated, so an error is not lost in between; it stays until onEventHandled
     * resets the cache, and a newer emission replaces it.
     */
    private val _event = MutableSharedFlow<Event>(replay = 1)
    val event: Flow<Event> = _event.asSharedFlow()

    /**
     * Mapped into isAuthorized, isUserFriend, isFriend and userIdFlow, and also awaited directly
     * with first() in checkEditableOrder.
     */
    private val userFlow = getUserUseCase.invokeFlow()

    /**
     * false until the user flow emits, so for that short time a signed-in user reads as a guest.
     */
    val isAuthorized: StateFlow<Boolean> = BasketViewModelSpecialInlinedMapClosure11(userFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * A plain snapshot of isAuthorized for callers that cannot collect a flow; it has the same
     * early false.
     */
    val isUserAuthored: Boolean
        get() = isAuthorized.value

    val isUserFriend: StateFlow<Boolean> = BasketViewModelSpecialInlinedMapClosure12(userFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * isUserFriend and isFriend come from the same user flow through different closures; isFriend
     * is the one passed to promoType when clearBasket and logViewCartEvent count sale and friends
     * products.
     */
    @Suppress("UNCHECKED_CAST")
    val isFriend: StateFlow<Boolean> = (BasketViewModelSpecialInlinedMapClosure8(userFlow) as Flow<Boolean>)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Supplies the user id to the EditClick event in logUserClickedOrderSupplement; before the
     * user flow emits it holds its initial value.
     */
    private val userIdFlow: StateFlow<String> = BasketViewModelSpecialInlinedMapClosure10(userFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Discount.empty until the use case flow emits.
     */
    val discount: StateFlow<Discount> = getFriendsDiscountUseCase.invokeFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Discount.empty)

    /**
     * false until the editable orders flow emits; checkEditableOrder and onCheckoutClicked are the
     * places here that call the editable orders use case.
     */
    val hasEditableOrders: StateFlow<Boolean> =
        BasketViewModelSpecialInlinedMapClosure(getEditableOrdersFlowUseCase())
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Idle until the first fetch, then Loading, Loaded or Error. Only a Loaded state holding
     * Recommendations is ever patched by updateRecommendations; every other state is left as it
     * is.
     */
    private val _recommendationsFlow = MutableStateFlow<TabState>(TabState.Idle)
    val recommendationsFlow: StateFlow<TabState> = _recommendationsFlow.asStateFlow()

    /**
     * null until recommendationsFlow has yielded a type through
     * BasketViewModelSpecialInlinedMapClosure6; the three recommendation log methods send whatever
     * it holds at that moment.
     */
    @Suppress("UNCHECKED_CAST")
    private val recommendationTypeFlow: StateFlow<RecommendationType?> =
        (BasketViewModelSpecialInlinedMapClosure6(recommendationsFlow) as Flow<RecommendationType?>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * internal, so code elsewhere in the module can set the address; while it is null
     * onCheckoutClicked emits AddressEmptyException instead of opening checkout.
     */
    internal val _addressDvo = MutableStateFlow<AddressDVO?>(null)
    val addressDvo: StateFlow<AddressDVO?> = _addressDvo.asStateFlow()

    /**
     * A scooter polygon wins whenever one is present; the hybrid one is used only when the scooter
     * flow holds null. Example: scooter null and hybrid H give H, scooter S and hybrid H give S.
     * combine waits until both flows have emitted once.
     */
    private val polygonFlow: Flow<HybridPolygon?> = combine(
        getHybridPolygonFlowUseCase(),
        getScooterPolygonFlowUseCase(),
    ) { hybrid, scooter -> scooter ?: hybrid }

    /**
     * HybridPolygon.defaultValue until the first polygon; changePolygon, the free-delivery flows
     * and the button check in init all read this one flow.
     */
    @Suppress("UNCHECKED_CAST")
    val hybridPolygon: StateFlow<HybridPolygon> =
        (BasketViewModelSpecialInlinedMapClosure7(polygonFlow) as Flow<HybridPolygon>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, HybridPolygon.defaultValue)

    /**
     * Starts true and is internal, so code in the module can switch it; the init collector runs
     * BasketViewModelCheckButtonAvailabilityClosure for every polygon.
     */
    internal val _checkoutButtonEnabled = MutableStateFlow(true)
    val checkoutButtonEnabled: StateFlow<Boolean> = _checkoutButtonEnabled.asStateFlow()

    internal val _isExpressOrder = MutableStateFlow(false)
    val isExpressOrder: StateFlow<Boolean> = _isExpressOrder.asStateFlow()

    /**
     * true only while onRefreshPage is running its three refreshes.
     */
    private val _pullRefreshState = MutableStateFlow(false)
    val pullRefreshState: StateFlow<Boolean> = _pullRefreshState.asStateFlow()

    /**
     * The storeId whose switch changePolygon is carrying out; null when none is in progress.
     */
    private val _polygonLoadingState = MutableStateFlow<String?>(null)
    val polygonLoadingState: StateFlow<String?> = _polygonLoadingState.asStateFlow()

    /** True when the delivery point lies outside the zone where free delivery applies. */
    private val isDeliveryLocationOutsideFreeZone: Flow<Boolean> =
        hybridPolygon.map { it.isHybridPolygon && !it.isNearbyDeliveryActive() }

    /**
     * Recomputed through BasketViewModelIsDeliveryFreeClosure whenever the cart or the free-zone
     * flag changes; false until both have emitted.
     */
    val isDeliveryFree: StateFlow<Boolean> = combine(
        cartFlow,
        isDeliveryLocationOutsideFreeZone,
        BasketViewModelIsDeliveryFreeClosure(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * false until hybridPolygon has passed a value through
     * BasketViewModelSpecialInlinedMapClosure9.
     */
    @Suppress("UNCHECKED_CAST")
    val expressAwaiting: StateFlow<Boolean> =
        (BasketViewModelSpecialInlinedMapClosure9(hybridPolygon) as Flow<Boolean>)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Combines the cart with the whole polygon rather than only the free-zone flag that
     * isDeliveryFree uses; false until the first cart.
     */
    val showFreeDelivery: StateFlow<Boolean> = combine(
        cartFlow,
        hybridPolygon,
        BasketViewModelShowFreeDeliveryClosure(),
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Four collectors start with the view model and run until viewModelScope is cancelled; each
     * has its own coroutine, so a slow one does not hold up the others.
     */
    init {
        // The session address observer receives the use case and this view model.
        viewModelScope.launch(block = BasketViewModelObserveSessionAddressClosure(getSessionAddressUseCase, this))
        viewModelScope.launch {
            // For every polygon, including the default value the StateFlow holds at first, the
            // check closure is built and invoked with the collecting coroutine as its receiver.
            hybridPolygon.collect { polygon ->
                BasketViewModelCheckButtonAvailabilityClosure(polygon, this@BasketViewModel).invoke(this)
            }
        }
        viewModelScope.launch {
            // Every new product list re-syncs the recommended products; before recommendations are
            // Loaded this does nothing.
            productsFlow.collect { syncRecommendationsWithBasket(it) }
        }
        viewModelScope.launch {
            // Example: favourites with product ids a and c, and recommendations a and b, set
            // isInFavorites true on a and false on b. The set makes each membership check a hash
            // lookup.
            getFavoritesFlowUseCase().collect { favorites ->
                val ids = favorites.map { it.productId }.toSet()
                updateRecommendations { product -> product.copy(isInFavorites = product.id in ids) }
            }
        }
    }

    /**
     * Returns the launched Job. Each call gets its own coroutine, so two actions that suspend can
     * interleave instead of running one after the other.
     */
    fun dispatch(action: Action) =
        viewModelScope.launch(block = BasketViewModelDispatchClosure(action, this))

    /**
     * Clears the replayed event so a collector that subscribes later does not see it again;
     * collectors that already received it are unaffected.
     */
    fun onEventHandled() {
        _event.resetReplayCache()
    }

    /**
     * Runs BasketViewModelOnSessionAddressChangedClosure for the given address, null included, in
     * a new coroutine and returns its Job.
     */
    internal fun onSessionAddressChanged(sessionAddress: SessionAddress?) =
        viewModelScope.launch(block = BasketViewModelOnSessionAddressChangedClosure(sessionAddress, this))

    /**
     * Signed-in users get the address selector bottom sheet; guests log the address change event
     * and go straight to the detailed address form in add mode. Both paths tag the source as
     * AddressSource.Cart.
     */
    internal fun addNewAddress(isAuthorized: Boolean) {
        val source = AddressSource.Cart
        if (isAuthorized) {
            router.showDialog(
                AddressScreens.AddressSelectorBottomSheetScreen(
                    AddressSelectorBottomSheetFragment.Args(source)
                )
            )
        } else {
            ECommerceKit.log(ECommerceEvent.ChangeDeliveryAddress(source, 0))
            router.startFlow(
                AddressScreens.AddressEditScreenFlowScreen(
                    AddressEditFlowFragment.Args(source, AddressMode.Add.Detailed)
                )
            )
        }
    }

    /**
     * Guests make no request; for signed-in users the editable orders use case is called, and its
     * result is not read here.
     */
    internal suspend fun checkEditableOrder() {
        // The stored user once it is read: isAuthorized is still false before its first value.
        if (userFlow.first().isAuthorized()) getEditableOrdersUseCase()
    }

    /**
     * Clears the cart through the use case and logs how many sale and friends products were
     * removed; on failure only a ShowError event is sent and nothing is logged.
     */
    internal suspend fun clearBasket() {
        // Read before clearing, so the counts describe the removed products. Example: three
        // products, two with promoType "sale" and one with "friends", give CartRemoveAll(2, 1);
        // promoType also depends on isFriend.value.
        val cart = basketFlow.value
        clearBasketUseCase()
            .onSuccess {
                ECommerceKit.log(
                    ECommerceEvent.CartRemoveAll(
                        promoTypeSaleCount = cart.products.count { it.promoType(isFriend.value) == "sale" },
                        promoTypeFriendsCount = cart.products.count { it.promoType(isFriend.value) == "friends" },
                    )
                )
            }
            .onFailure { pushError(it) }
    }

    internal suspend fun fetchRecommendations() {
        // A Loaded list stays on screen during a refetch instead of switching to Loading; only
        // Idle and Error states move to Loading.
        if (_recommendationsFlow.value !is TabState.Loaded) {
            _recommendationsFlow.value = TabState.Loading
        }
        // Success replaces the whole state with the new list; failure replaces it with Error, even
        // when a list was shown before.
        getBasketRecommendationsUseCase()
            .onSuccess { recommendations ->
                _recommendationsFlow.value = TabState.Loaded(recommendations)
                // Applied right after loading, so the new products show their cart state at once
                // instead of waiting for the next cart emission.
                syncRecommendationsWithBasket(basketFlow.value.products)
            }
            .onFailure { _recommendationsFlow.value = TabState.Error(it) }
    }

    /** The recommended products take the basket state and quantity they have in the cart. */
    internal suspend fun syncRecommendationsWithBasket(products: List<Product>) {
        // If the cart held two products with the same id, the last one wins.
        val byId = products.associateBy { it.id }
        updateRecommendations { product ->
            val inCart = byId[product.id]
            // A recommended product missing from the cart gets NotInBasket and a null quantity;
            // one that is in the cart, say InBasket with quantity 2.0, copies both values.
            product.copy(
                basketState = inCart?.basketState ?: BasketState.NotInBasket,
                quantity = inCart?.quantity,
            )
        }
    }

    /**
     * Both checks return silently, so patches made before the first successful fetch are dropped,
     * not queued. A new Loaded wrapping a copied Recommendations is set, so readers of
     * recommendationsFlow get a new value.
     */
    private fun updateRecommendations(transform: (Product) -> Product) {
        val state = _recommendationsFlow.value as? TabState.Loaded ?: return
        val recommendations = state.data as? Recommendations ?: return
        _recommendationsFlow.value = TabState.Loaded(
            recommendations.copy(products = recommendations.products.map(transform))
        )
    }

    /**
     * Starts the fetch in its own coroutine and returns the Job; the use case's return value is
     * not read here.
     */
    internal fun loadHybridPolygon() = viewModelScope.launch {
        fetchHybridPolygonUseCase()
    }

    /**
     * In scooter mode the store goes straight to changeScooterPolygonUseCase with no checks.
     * Otherwise nothing happens when the store is not in the current polygon or is already active;
     * only a known, inactive store is selected.
     */
    internal fun changePolygon(store: PolygonStore) = viewModelScope.launch {
        if (hybridPolygon.value.isScooterPolygon) {
            changeScooterPolygonUseCase(store)
            return@launch
        }
        val existingStore = hybridPolygon.value.stores.firstOrNull { it.storeId == store.storeId } ?: return@launch
        if (existingStore.isActive) return@launch

        // The loading marker spans both calls: the store is selected, the cart is fetched again,
        // and only then is the marker cleared.
        _polygonLoadingState.value = store.storeId
        selectStoreUseCase(store.storeId)
        fetchBasketUseCase()
        _polygonLoadingState.value = null
    }

    /**
     * Counts use the current isFriend value, so the same cart can log different sale and friends
     * counts for a friend than for other users.
     */
    internal fun logViewCartEvent(source: Source, referrer: ProductReferrer) {
        val products = basketFlow.value.products
        ECommerceKit.log(
            ECommerceEvent.ViewCart(
                referrer,
                source,
                products.count { it.promoType(isFriend.value) == "sale" },
                products.count { it.promoType(isFriend.value) == "friends" },
            )
        )
    }

    /**
     * Each step is awaited in order: cart, then recommendations, then polygon; pullRefreshState
     * stays true across all three.
     */
    internal suspend fun onRefreshPage() {
        _pullRefreshState.value = true
        updateBasketState()
        fetchRecommendations()
        fetchHybridPolygonUseCase()
        _pullRefreshState.value = false
    }

    internal suspend fun onCheckoutClicked(source: UpdateCartSource) {
        viewModelScope.launch(block = BasketViewModelNavigateToCheckoutClosure(source, this))
        // A missing address stops here with an error, before openCheckoutFlowState is set, so
        // checkoutLoading does not change on this path.
        if (addressDvo.value == null) {
            pushError(CartException.AddressEmptyException())
            return
        }
        openCheckoutFlowState.value = source.value
        // Example: from ADD_TO_ORDER with two editable orders the mode is OrderAddition, with none
        // it is Order, and a failed request also falls back to Order.
        val mode = if (source == UpdateCartSource.ADD_TO_ORDER) {
            // The supplement goes to an editable order, so the list is refreshed first.
            getEditableOrdersUseCase()
                .map { orders -> if (orders.isEmpty()) CheckoutOperationType.Order else CheckoutOperationType.OrderAddition }
                .getOrDefault(CheckoutOperationType.Order)
        } else {
            // Every other source opens a new order without asking for editable orders.
            CheckoutOperationType.Order
        }
        navigateToCheckoutFlow(mode)
        // Cleared only after navigation has been started, so the checkout source is held for the
        // whole editable-orders request.
        openCheckoutFlowState.value = null
    }

    internal suspend fun updateBasketState() {
        fetchBasketUseCase()
    }

    /**
     * Does nothing while the remote config flag is off.
     */
    internal fun showManualInput(action: Action.ManualInputEvent) {
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled).not()) return
        router.navigateTo(
            ProductScreens.ProductManualInputDialogScreen(
                ProductManualInputDialogArgs(action.productId, action.source)
            )
        )
    }

    /**
     * The remote flag is checked first, so a disabled feature does not use up the onboarding; the
     * onboarding is then marked as shown before the dialog opens, so the manager reports it as
     * shown even if the dialog is dismissed at once.
     */
    internal fun checkManualInputOnboarding(product: Product) {
        if (!RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) return
        if (!onBoardingManager.shouldShowManualInputOnboarding()) return
        onBoardingManager.onManualInputOnBoardingShown()
        router.showDialog(
            ProductScreens.ProductManualInputOnboardingDialogScreen(
                ProductManualInputOnboardingDialogFragment.Args(product.id, ProductSource.Basket)
            )
        )
    }

    /**
     * Sends the cart id, the cart as source, and the current recommendation type, which is null
     * before recommendations have loaded.
     */
    internal fun logUserClickedRecommendations() {
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlockSwipe(
                basketFlow.value.id,
                RecommendationBlockSource.Cart,
                recommendationTypeFlow.value,
            )
        )
    }

    internal fun logUserScrolledRecommendations() {
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlockSwipe(
                basketFlow.value.id,
                RecommendationBlockSource.Cart,
                recommendationTypeFlow.value,
            )
        )
    }

    /**
     * The same three fields as the swipe events, logged as a RecommendationBlock event.
     */
    internal fun logRecommendationBlock() {
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlock(
                basketFlow.value.id,
                RecommendationBlockSource.Cart,
                recommendationTypeFlow.value,
            )
        )
    }

    internal fun logUserClickedOrderCreate() {
        ECommerceKit.log(ECommerceEvent.Checkout)
    }

    /**
     * Sends the user id held in userIdFlow and the current cart id.
     */
    internal fun logUserClickedOrderSupplement() {
        ECommerceKit.log(ECommerceEvent.EditClick(userIdFlow.value, basketFlow.value.id))
    }

    internal fun navigateToProductDetails(launcher: ProductDetailsFragment.Args) {
        router.startFlow(ProductScreens.ProductDetailsFlowScreen(launcher))
    }

    /**
     * Always uses Source.Cart; only the banner type varies.
     */
    internal fun navigateToSubscriptionFlow(bannerType: BannerType) {
        router.startFlow(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(source = Source.Cart, bannerType = bannerType)
            )
        )
    }

    internal fun navigateToRecommendationFlow(products: List<Product>) {
        router.navigateTo(Screens.RecommendationScreen(RecommendationFragment.Args(products)))
    }

    internal fun navigateToCheckoutFlow(mode: CheckoutOperationType) {
        router.startFlow(CheckoutScreens.CheckoutFlowScreen(CheckoutFlowFragment.Args(mode)))
    }

    /**
     * ShowError needs an Exception, so any other Throwable, such as an Error, is wrapped in a
     * RuntimeException with it as the cause. tryEmit does not suspend, so this also works outside
     * a coroutine.
     */
    private fun pushError(cause: Throwable) {
        val exception = cause as? Exception ?: RuntimeException(cause)
        _event.tryEmit(Event.ShowError(exception))
    }

    /**
     * EMPTY_CART is the starting value of basketFlow, so basketFlow.value in clearBasket and the
     * log methods reads zero products and zero amounts until the first real cart arrives.
     */
    private companion object {
        /** A cart with an empty id is the "no cart" object of the basket repository. */
        val EMPTY_CART = Cart(
            id = "",
            orderId = null,
            storeId = "",
            productsCost = 0.0,
            bonusMaxCharge = 0.0,
            bonusAccrual = null,
            amount = 0.0,
            hasAlcohol = false,
            deliveryCategory = ApiDeliveryCategory("", "", 0.0, null),
            products = emptyList(),
            address = null,
            cashbackMiniBadge = null,
            express = Express.empty,
            updatedQuantities = UpdatedQuantities.empty,
        )
    }
}
