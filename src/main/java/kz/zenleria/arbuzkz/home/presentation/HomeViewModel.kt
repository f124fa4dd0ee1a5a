/*
 * Drives the home screen: it turns the user, store, session address, basket, favourites, discount
 * and delivery polygon streams into StateFlows that the screen observes, and sends one-off
 * instructions through the uiEvent SharedFlow. The init block starts the long-running collectors
 * for store and session address. Screen actions come in through dispatch, which launches a handler
 * for each action. The internal methods do navigation through Router and the queued bottom-sheet
 * manager, log analytics through ECommerceKit, and load shelves, banners and polygons.
 * Product-list behaviour is delegated to the ProductListDelegate passed in.
 */
package kz.zenleria.arbuzkz.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.zenleria.arbuzkz.address.presentation.addressEdit.AddressEditFlowFragment
import kz.zenleria.arbuzkz.address.presentation.addressSelector.AddressSelectorBottomSheetFragment
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.address.presentation.utils.AddressMode
import kz.zenleria.arbuzkz.analytics.AddressSource
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.MegaBannerEvent
import kz.zenleria.arbuzkz.analytics.RecommendationBlockSource
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketLocalUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.UpdateCartQuantityUseCase
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.GetFreedomCashbackBadgeUseCase
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.MessageFastButton
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.home.domain.usecase.ChangeScooterPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.FetchHybridPolygonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFreedomCashbackNotificationUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHomeComponentsPagedUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHybridPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetPublicationShelfProductsUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetScooterPolygonFlowUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetStartupBannerUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetUnreadMessagesFastButtonUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.MarkAsViewedStartUpBannerUseCase
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.ExpressDeliveryNotAvailableBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.PolygonWarningBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.QuantitiesWarningBottomSheetFragment
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesMessageType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.getWarningTypeForNonHybridPolygon
import kz.zenleria.arbuzkz.home.presentation.components.AddressComponentState
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.product.controller.ProductListController
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.store.data.StoreMapper
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kz.zenleria.arbuzkz.user.domain.isAuthorized
import kz.zenleria.arbuzkz.user.domain.isFriend
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.screens.AddressScreens
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase
import kz.zenleria.arbuzkz.store.domain.entity.Store
import kz.zenleria.arbuzkz.store.domain.usecase.GetStoresUseCase
import kz.zenleria.arbuzkz.store.domain.usecase.SelectStoreUseCase
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import unnamed.BottomSheetPriority
import unnamed.QueuedBottomSheetManager
import unnamed.Router

/**
 * Constructor parameters without val are used only while the property initializers build their
 * flows. Dependencies kept as properties are used later by methods. The internal ones can also be
 * reached by the helper closure classes in this module.
 */
class HomeViewModel(
    internal val queuedBottomSheetManager: QueuedBottomSheetManager,
    productListDelegate: ProductListDelegate,
    internal val router: Router,
    private val onBoardingManager: OnBoardingManager,
    private val getPublicationShelfProductsUseCase: GetPublicationShelfProductsUseCase,
    internal val getStoresUseCase: GetStoresUseCase,
    private val getStartupBanner: GetStartupBannerUseCase,
    private val getFreedomCashbackNotification: GetFreedomCashbackNotificationUseCase,
    private val markAsViewedStartupBanner: MarkAsViewedStartUpBannerUseCase,
    private val getBasketLocalUseCase: GetBasketLocalUseCase,
    private val getUnreadMessagesFastButtonUseCase: GetUnreadMessagesFastButtonUseCase,
    private val getSessionAddressUseCase: GetSessionAddressUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
    private val selectStoreUseCase: SelectStoreUseCase,
    private val fetchHybridPolygonUseCase: FetchHybridPolygonUseCase,
    internal val updateCartQuantityUseCase: UpdateCartQuantityUseCase,
    private val changeScooterPolygonUseCase: ChangeScooterPolygonUseCase,
    private val getHomeComponentsPagedUseCase: GetHomeComponentsPagedUseCase,
    getFreedomCashbackBadgeUseCase: GetFreedomCashbackBadgeUseCase,
    updateFreedomCashbackForUserUseCase: UpdateFreedomCashbackForUserUseCase,
    getUserUseCase: GetUserUseCase,
    getHybridPolygonFlowUseCase: GetHybridPolygonFlowUseCase,
    getScooterPolygonFlowUseCase: GetScooterPolygonFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getDiscountUseCase: GetDiscountUseCase,
) : ViewModel(), ProductListController by productListDelegate {

    // Created with no replay and no buffer, so emit suspends until every current subscriber has
    // taken the event, and an event emitted while nobody collects is lost. It is internal so the
    // helper closures can emit into it too.
    internal val _uiEvent = MutableSharedFlow<HomeUiEvent>()
    val uiEvent: SharedFlow<HomeUiEvent> = _uiEvent.asSharedFlow()

    // Stays the placeholder until onSessionAddressChanged publishes a usable address.
    private val _addressComponentState = MutableStateFlow<AddressComponentState>(AddressComponentState.NoAddressPlaceHolder)
    val addressComponentState: StateFlow<AddressComponentState> = _addressComponentState

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    // The same basket stream feeds isDeliveryFree and the paged home items.
    private val basketFlow = getBasketFlowUseCase()
    // Lazily starts the upstream on the first subscriber and keeps it running after that. The
    // empty-list seed gives the paged items a value before favourites load.
    private val favoritesFlow = getFavoritesFlowUseCase().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _hybridPolygon = getHybridPolygonFlowUseCase()
    // Holds HybridPolygon.defaultValue until the scooter flow first emits, so the combine below
    // can produce output before then.
    private val _scooterPolygon = getScooterPolygonFlowUseCase().stateIn(viewModelScope, SharingStarted.Lazily, HybridPolygon.defaultValue)

    // A scooter polygon is replaced by the scooter flow's value; otherwise the polygon is checked and passed on
    val hybridPolygon: StateFlow<HybridPolygon> = HomeViewModelSpecialInlinedMapClosure(
        combine(_hybridPolygon, _scooterPolygon) { polygon, scooterPolygon ->
            if (polygon != null && polygon.isScooterPolygon) {
                scooterPolygon
            } else {
                // These checks run inside the combine transform, so they fire whenever either
                // source emits, and only once hybridPolygon has a subscriber. For example, a new
                // scooter value arriving while a hybrid polygon is current launches
                // checkHybridPolygon again. A null polygon triggers neither check.
                if (polygon != null && polygon.isHybridPolygon) {
                    checkHybridPolygon(polygon)
                } else if (polygon != null && !polygon.isHybridPolygon) {
                    checkUpdatedQuantities()
                }
                // The non-scooter polygon is passed on unchanged after its check has been
                // launched; the checks run in their own jobs and are not awaited.
                polygon
            }
        }
    ).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        HybridPolygon.defaultValue
    )

    // Always false while the cart is null. Otherwise the result comes from the closure, and it is
    // false until the first combined value arrives.
    val isDeliveryFree = combine(basketFlow, hybridPolygon) { cart, polygon -> cart != null && HomeViewModelIsDeliveryFreeClosure()(cart, polygon) }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    val freedomCashbackBadge = getFreedomCashbackBadgeUseCase.invokeFlow()

    // Backing state for fullscreenBanner. It is set only for a startup banner whose URL contains
    // the marker text, and it is cleared by markAsShownAndResetStoryly.
    private val _fullscreenBanner = MutableStateFlow<FullscreenBanner?>(null)
    private val _freedomCashbackNotification = MutableStateFlow<FreedomCashbackNotification?>(null)

    // Publication ids whose shelves are still waiting for products. The list is handed to the
    // paged use case as a mutable flow. collectionViewed loads only ids found here, and reload
    // empties it.
    private val pagedShimmerPublicationIds = MutableStateFlow<List<String>>(emptyList())
    // Shelf products keyed by publication id. A null entry means no products, either from an empty
    // result or from a failed load. Each update assigns a new map copy, which gives the StateFlow
    // a new value.
    private val publicationShelfProducts = MutableStateFlow<Map<String, List<ShelfProductInfo>?>>(emptyMap())
    // The callback receives a viewed publication id and starts its shelf load, tagged as a
    // collections recommendation for analytics.
    val homeItemsPaged = getHomeComponentsPagedUseCase(viewModelScope, favoritesFlow, basketFlow, pagedShimmerPublicationIds, publicationShelfProducts) { publicationId ->
        collectionViewed(publicationId, RecommendationType.COLLECTIONS)
    }

    // Rebuilt on each trackScroll call. It keeps only the components that have an analytics type,
    // and an index into this list is the analytics position of a component.
    private var _homeComponentBlocksForAnalytics = emptyList<Component>()

    // Emits only when the user has a store, converted by StoreMapper. distinctUntilChanged stops
    // an equal store from re-triggering the collectors. Each invokeFlow call in this class makes
    // its own subscription to the user stream.
    private val currentStoreFlow: Flow<Store> = getUserUseCase.invokeFlow().mapNotNull { user -> if (user.hasStore()) with(StoreMapper) { user.store.map() } else null }.distinctUntilChanged()
    // Started eagerly so that handleAddress can read .value synchronously. It reads false until
    // the first user arrives.
    val isLoggedIn: StateFlow<Boolean> = getUserUseCase.invokeFlow().map { it.isAuthorized() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Every discount emission, including the first one, dispatches LoadRecommendations. Because
    // sharing starts eagerly, this happens from construction on, even when nothing observes
    // discount.
    val discount = getDiscountUseCase.invokeFlow()
        .onEach { dispatch(HomeAction.LoadRecommendations) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isFriend: StateFlow<Boolean> = getUserUseCase.invokeFlow().map { it.isFriend() }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )

    // Holds the storeId that changePolygon is switching to while selectStoreUseCase runs, and null
    // otherwise.
    private val _polygonLoadingState = MutableStateFlow<String?>(null)
    val polygonLoadingState = _polygonLoadingState.asStateFlow()

    private val _unreadMessagesFastButton = MutableStateFlow(MessageFastButton())
    val unreadMessagesFastButton = _unreadMessagesFastButton.asStateFlow()

    private val _friendsDiscount = MutableStateFlow(Discount.empty)
    val friendsDiscount = _friendsDiscount.asStateFlow()

    // Cancelled and cleared in onCleared.
    private var loadMainComponentsJob: Job? = null
    // Set back to true by setAddressRequiredText, which runs on every onResume, and set to false
    // by resetAddressRequiredText.
    internal var shouldShowAddressRequiredText = true
    // Analytics indexes that trackScroll has already logged, so each component's view event is
    // logged once. reload does not clear this set.
    internal val trackedIndexes = mutableSetOf<Int>()

    init {
        viewModelScope.launch(Dispatchers.Default, block = HomeViewModelClosure(getDiscountUseCase, this))

        viewModelScope.launch(Dispatchers.IO) {
            // combine waits until both the store flow and the session-address flow have emitted.
            // After that, each change in either one sends the latest pair to the collector closure
            // on the IO dispatcher.
            combine(currentStoreFlow, getSessionAddressUseCase.invokeFlow(), ::Pair)
                .collect(HomeViewModelClosure2x3(this@HomeViewModel))
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The flag is shared with the collector closure, which can set it. The check after
            // collect runs only once currentStoreFlow completes, because collect suspends until
            // then. If no store was flagged by that point, the store is fetched and
            // recommendations are requested.
            val storeReceived = AtomicReference<Boolean?>(false)
            currentStoreFlow.collect(HomeViewModelClosure3x1(this@HomeViewModel, storeReceived))
            if (storeReceived.get() != true) {
                fetchStore()
                dispatch(HomeAction.LoadRecommendations)
            }
        }
        // Called directly on the constructing thread, not inside a coroutine.
        updateFreedomCashbackForUserUseCase.invoke()
        loadFriendsDiscount()
        viewModelScope.launch { getSessionAddressUseCase() } // the shop keeps the session address: load it at start
    }

    // Waits 2 seconds, then loads the startup banner. A URL containing the marker text
    // (case-sensitive, since ignoreCase is false) goes to the fullscreenBanner state; any other
    // banner is emitted as a one-off event. A failed load is ignored.
    internal fun fetchStartupBanner() {
        viewModelScope.launch {
            delay(2000L)
            getStartupBanner()
                .onSuccess { banner ->
                    if (banner.url.contains("storyly", false)) {
                        _fullscreenBanner.value = banner
                    } else {
                        _uiEvent.emit(HomeUiEvent.StartupBannerLoaded(banner))
                    }
                }

            // Runs after the banner step whether it succeeded or not, so the cashback notification
            // never appears before the 2-second delay has passed.
            fetchFreedomCashbackNotification()
        }
    }

    // A failure leaves the previous notification value in place.
    private suspend fun fetchFreedomCashbackNotification() {
        getFreedomCashbackNotification.invoke()
            .onSuccess { notification ->
                _freedomCashbackNotification.emit(notification)
            }
    }

    // Launches a new coroutine and returns at once. Callers in init and reload therefore dispatch
    // LoadRecommendations without waiting for the store fetch to finish.
    private suspend fun fetchStore() {
        viewModelScope.launch {
            launch { HomeViewModelFetchStoreClosure2x1(this@HomeViewModel)(this) }
        }
    }

    // Runs on the IO dispatcher. The returned job is not awaited by the polygon combine that calls
    // this.
    private fun checkHybridPolygon(hybridPolygon: HybridPolygon): Job =
        viewModelScope.launch(Dispatchers.IO, block = HomeViewModelCheckHybridPolygonClosure(hybridPolygon, this))

    // Shows the onboarding only when the remote flag is on and the onboarding manager still allows
    // it. It is marked as shown before navigating, and a null collection name is passed as an
    // empty string.
    internal fun checkManualInputOnboarding(productId: String, collectionName: String?) {
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled).not()) return
        if (onBoardingManager.shouldShowManualInputOnboarding().not()) return

        onBoardingManager.onManualInputOnBoardingShown()

        router.navigateTo(
            ProductScreens.ProductManualInputOnboardingDialogScreen(
                ProductManualInputOnboardingDialogFragment.Args(
                    productId,
                    ProductSource.Home,
                    collectionName ?: ""
                )
            )
        )
    }

    // A failed quantity update becomes null before it reaches getWarningTypeForNonHybridPolygon.
    // When that function returns no warning type, no event is emitted.
    private fun checkUpdatedQuantities() = viewModelScope.launch {
        val warningType = getWarningTypeForNonHybridPolygon(
            updateCartQuantityUseCase()
                .getOrNull()
        )

        warningType?.let { type ->
            _uiEvent.emit(HomeUiEvent.ShowNonPolygonWarning(type))
        }
    }

    internal fun collectionViewed(
        publicationId: String,
        recommendationType: RecommendationType?,
    ) = viewModelScope.launch {
        // Only a publication still listed as a shimmer is loaded; any other id ends the coroutine.
        // The copied list is passed along but not changed here.
        val shimmerComponentIds = pagedShimmerPublicationIds.value.toMutableList()
        val id = shimmerComponentIds.firstOrNull { it == publicationId } ?: return@launch

        getPublicationShelfProducts(publicationId, recommendationType, id, shimmerComponentIds)
    }

    private suspend fun getPublicationShelfProducts(
        publicationId: String,
        recommendationType: RecommendationType?,
        id: String,
        shimmerComponentIds: List<String>,
    ) {
        // fold is inline, so the return in onFailure leaves getPublicationShelfProducts itself. On
        // cancellation nothing is written. Any other error stores null, so the shelf stops
        // waiting. The recommendation event is logged only after a successful load.
        getPublicationShelfProductsUseCase(publicationId).fold(
            onSuccess = { products ->
                publicationShelfProducts.value = publicationShelfProducts.value.toMutableMap().apply {
                    // An empty product list is stored as null, the same as a failure.
                    put(publicationId, products.ifEmpty { null })
                }
                logRecommendationBlockEvent(recommendationType)
            },
            onFailure = { error ->
                if (error is CancellationException) return

                publicationShelfProducts.value = publicationShelfProducts.value.toMutableMap().apply {
                    put(publicationId, null)
                }
            }
        )
    }

    // Replaces the fast-button state with the use case's result.
    private fun getUnreadMessagesCount() = viewModelScope.launch {
        _unreadMessagesFastButton.value = getUnreadMessagesFastButtonUseCase()
    }

    // A logged-in user gets the address selector sheet, queued at HIGH priority. A guest goes
    // straight into the detailed add-address flow, after two analytics events that both carry 0.
    internal fun handleAddress() {
        if (isLoggedIn.value) {
            queuedBottomSheetManager.show(
                AddressScreens.AddressSelectorBottomSheetScreen(
                    AddressSelectorBottomSheetFragment.Args(AddressSource.MainPage)
                ),
                BottomSheetPriority.HIGH
            )
        } else {
            val source = AddressSource.MainPage
            ECommerceKit.log(ECommerceEvent.ChangeDeliveryAddress(source, 0))
            ECommerceKit.log(ECommerceEvent.ViewAddAddressPage(source, 0))
            router.startFlow(
                AddressScreens.AddressEditScreenFlowScreen(
                    AddressEditFlowFragment.Args(source, AddressMode.Add.Detailed)
                )
            )
        }
    }

    internal fun navigateToAuthScreen(launcher: AuthFlowFragment.Args) {
        router.startFlow(AuthScreens.AuthFlowScreen(launcher))
    }

    // A caller may still pass null for source. The screen arguments turn null into MainPage, but
    // processArticleEvent receives the raw value, which may be null. The event is logged before
    // navigating.
    internal fun navigateToArticleScreen(articleId: String, source: Source? = Source.MainPage, referrer: ProductReferrer?) {
        processArticleEvent(articleId, source)
        val screen = ProfileMenuScreens.ArticleScreen(
            ArticleWebFragment.Args(
                articleId = articleId,
                source = source ?: Source.MainPage,
                referrer = referrer ?: ProductReferrer.None
            )
        )
        router.navigateTo(screen)
    }

    private fun processArticleEvent(articleId: String, source: Source?) {
        // Only the listed article ids log an event, and any other id logs nothing. Some of these
        // events carry the source and others do not.
        when(articleId) {
            "10434" -> ECommerceKit.log(ECommerceEvent.InfoAboutUs)
            "191540" -> ECommerceKit.log(ECommerceEvent.InfoPayment(source))
            "191552" -> ECommerceKit.log(ECommerceEvent.InfoDelivery(source))
            "228411" -> ECommerceKit.log(ECommerceEvent.InfoBonus(source))
            "231500" -> ECommerceKit.log(ECommerceEvent.InfoRecycle)
            "243475" -> ECommerceKit.log(ECommerceEvent.InfoFaq)
            "252148" -> ECommerceKit.log(ECommerceEvent.InfoReturn(source))
        }
    }

    internal fun navigateToMessagesSectionScreen() {
        // The listener is registered before navigating, so a result under this key from the
        // messages screen refreshes the unread count. The result value itself is ignored.
        router.setResultListener("UPDATE_MESSAGE_COUNT_HOME_RESULT_KEY") { getUnreadMessagesCount() }
        router.navigateTo(Screens.MessagesSectionScreen)
    }

    internal fun navigateToProductCollection(
        args: CollectionFragment.Args,
    ) {
        router.navigateTo(Screens.CollectionScreen(args))
    }

    internal fun navigateToProductDetails(
        args: ProductDetailsFragment.Args,
    ) {
        router.startFlow(ProductScreens.ProductDetailsFlowScreen(args))
    }

    // Copies source, promo code and referrer from the action into the flow arguments unchanged.
    internal fun navigateToSubscriptionFlow(action: HomeAction.NavigateToSubscriptionFlow) {
        router.startFlow(
            SubscriptionScreens.SubscriptionFlowScreen(
                SubscriptionFlowFragment.Args(
                    source = action.source,
                    promoCode = action.promoCode,
                    referrer = action.referrer
                )
            )
        )
    }

    // A null source in the action falls back to MainPage.
    internal fun navigateToSubscriptionInfoFragment(action: HomeAction.NavigateToSubscriptionInfoFragment) {
        router.navigateTo(
            SubscriptionScreens.SubscriptionInfoScreen(
                SubscriptionInfoFragment.Args(action.source ?: Source.MainPage)
            )
        )
    }

    // Called once from init; the loaded discount replaces the empty default.
    private fun loadFriendsDiscount(): Job = viewModelScope.launch {
        _friendsDiscount.value = getFriendsDiscountUseCase()
    }

    // The return value of the fetch is not used here.
    internal fun loadHybridPolygon() = viewModelScope.launch {
        fetchHybridPolygonUseCase()
    }

    // For a scooter polygon, the change is handed to the scooter use case and nothing else
    // happens. Otherwise, the store must be listed in the current polygon and must not already be
    // active; if either condition fails, the call does nothing and logs nothing.
    internal fun changePolygon(store: PolygonStore) = viewModelScope.launch {
        if (hybridPolygon.value.isScooterPolygon) {
            changeScooterPolygonUseCase(store)
            return@launch
        }

        val existingStore = hybridPolygon.value.stores.firstOrNull { it.storeId == store.storeId } ?: return@launch
        if (existingStore.isActive) return@launch

        // The loading state names the store being switched to while the suspending selection runs,
        // then goes back to null.
        _polygonLoadingState.value = store.storeId
        selectStoreUseCase(store.storeId)
        _polygonLoadingState.value = null

        // EXPRESS maps to EXPRESS. NEARBY and every other store type map to CERTAIN_TIME.
        val deliveryType = when(store.type) {
            PolygonStore.StoreType.EXPRESS -> ECommerceEvent.DeliveryType.EXPRESS
            PolygonStore.StoreType.NEARBY -> ECommerceEvent.DeliveryType.CERTAIN_TIME
            else -> ECommerceEvent.DeliveryType.CERTAIN_TIME
        }
        ECommerceKit.log(ECommerceEvent.ChangeDeliveryManually(deliveryType, store.available, Source.MainPage))
    }

    private fun logExpressAvailable(): Result<Cart> = getBasketLocalUseCase().onSuccess { }

    // A null type logs nothing. The cart id is an empty string when there is no local basket.
    private fun logRecommendationBlockEvent(recommendationType: RecommendationType?) {
        if (recommendationType == null) return

        val cart = getBasketLocalUseCase().getOrNull()
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlock(
                cart?.id ?: "",
                RecommendationBlockSource.MainPage,
                recommendationType,
            )
        )
    }

    // HomeNew and HomeHits map to their recommendation types. Any other source is logged with an
    // empty recommendation type string.
    internal fun logUserClickedToRecommendationProduct(
        source: ProductSource,
    ) {
        val cart = getBasketLocalUseCase().getOrNull()

        val recommendationType = when (source) {
            ProductSource.HomeNew -> RecommendationType.HOME_NEW
            ProductSource.HomeHits -> RecommendationType.HOME_HITS
            else -> null
        }

        ECommerceKit.log(
            ECommerceEvent.RecommendationBlockSwipe(
                source = source.value,
                cartId = cart?.id ?: "",
                recommendationType = recommendationType?.value ?: "",
            )
        )
    }

    // Marks the current fullscreen banner as viewed, using an empty id when there is none, and
    // clears the state only after that suspending call returns.
    internal fun markAsShownAndResetStoryly() {
        viewModelScope.launch {
            markAsViewedStartupBanner(_fullscreenBanner.value?.id ?: "")
            _fullscreenBanner.value = null
        }
    }

    internal fun navigateToZenleriaChefScreen() {
        router.navigateTo(Screens.ZenleriaChefScreen)
    }

    //region MegaBanner
    internal fun onMegaBannerClicked(args: ProductDetailsFragment.Args) {
        // Navigation starts before the click event is logged.
        navigateToProductDetails(args)
        ECommerceKit.log(MegaBannerEvent.MegaBanner(MegaBannerEvent.MegaBannerAction.CLICK, null, Source.MainPage))
    }

    internal fun onMegaBannerShown() {
        ECommerceKit.log(MegaBannerEvent.MegaBanner(MegaBannerEvent.MegaBannerAction.VIEW, null, Source.MainPage))
    }
    //endregion

    internal fun onResume() {
        // Each resume refreshes the unread count and re-enables the address-required text.
        getUnreadMessagesCount()
        setAddressRequiredText()
    }

    // Converts the session address for display. For example, an address whose geopoint is (0.0,
    // 0.0) is treated as missing, so the state becomes NoAddressPlaceHolder. Every call emits
    // ReloadPromoBanners and suspends until the current collectors have taken it.
    internal suspend fun onSessionAddressChanged(
        sessionAddress: SessionAddress?,
        currentStore: Store?,
    ) {
        val address = sessionAddress?.address
            ?.let(AddressDVO::create)
            ?.takeIf { it.geopoint != GeoLocation(0.0, 0.0) }
        val state = address?.let { AddressComponentState.Address(it, currentStore) }
            ?: AddressComponentState.NoAddressPlaceHolder
        _addressComponentState.value = state

        if (sessionAddress?.express?.isActive == true) logExpressAvailable()
        _uiEvent.emit(HomeUiEvent.ReloadPromoBanners)
    }

    internal fun openUrl(url: String) {
        // Launched because emit can suspend, while this method is called from non-suspending code.
        viewModelScope.launch { _uiEvent.emit(HomeUiEvent.OpenUrl(url)) }
    }

    internal fun reload() {
        // The refresh event is emitted first and the shimmer ids are cleared. fetchStore returns
        // immediately, and the two dispatches each launch their own job, so their order of
        // completion is not fixed.
        viewModelScope.launch {
            _uiEvent.emit(HomeUiEvent.RefreshPage())
            pagedShimmerPublicationIds.value = emptyList()
            fetchStore()
            dispatch(HomeAction.LoadRecommendations)
            dispatch(HomeAction.LoadHybridPolygon)
        }
    }

    internal fun resetAddressRequiredText() {
        shouldShowAddressRequiredText = false
    }

    internal fun setAddressRequiredText() {
        shouldShowAddressRequiredText = true
    }

    internal fun showErrorSnackBar() = viewModelScope.launch {
        _uiEvent.emit(HomeUiEvent.ShowErrorSnackBar)
    }

    internal fun showExpressNotAvailableBottomSheet(
        expressDeliveryArgs: ExpressDeliveryNotAvailableBottomSheetFragment.Args,
        nearbyStore: PolygonStore,
        warningBottomSheetType: UpdatedQuantitiesPolygonMessageType?,
    ) {
        // The listener is registered before the sheet opens. A true result switches to the nearby
        // store. Any other result, including false, null or a non-Boolean value, launches the
        // closure with the warning type, which may be null.
        router.setResultListener("NAVIGATE_TO_CART_KEY") { navigateToCart ->
            if (navigateToCart as? Boolean == true) {
                changePolygon(nearbyStore)
            } else {
                viewModelScope.launch(
                    block = HomeViewModelShowExpressNotAvailableBottomSheetClosure1x1(warningBottomSheetType, this@HomeViewModel)
                )
            }
        }

        router.navigateTo(HomeScreens.ExpressDeliveryNotAvailableScreen(expressDeliveryArgs))
    }

    internal fun showManualInput(action: HomeAction.ManualInputEvent) {
        // Uses the same remote flag as the onboarding check, and turns a null collection name into
        // an empty string.
        if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled).not()) return

        router.navigateTo(
            ProductScreens.ProductManualInputDialogScreen(
                args = ProductManualInputDialogArgs(
                    productId = action.productId,
                    source = action.source,
                    collectionName = action.collectionName ?: "",
                )
            )
        )
    }

    internal fun showNonPolygonWarningBottomSheet(
        type: UpdatedQuantitiesMessageType,
    ) {
        // Queued at HIGH priority, so the queue manager decides when it appears relative to other
        // sheets.
        queuedBottomSheetManager.show(
            HomeScreens.UpdatedQuantitiesWarningScreen(
                args = QuantitiesWarningBottomSheetFragment.Args(type)
            ),
            BottomSheetPriority.HIGH
        )
    }

    internal fun showPolygonWarningBottomSheet(
        type: UpdatedQuantitiesPolygonMessageType,
    ) = viewModelScope.launch {
        // Waits half a second before registering the listener and opening the sheet. This listener
        // uses the same result key as the express-unavailable sheet.
        delay(500L)
        // The sheet's basket button opens the Basket tab.
        router.setResultListener("NAVIGATE_TO_CART_KEY") { navigateToCart ->
            if (navigateToCart as? Boolean == true) viewModelScope.launch { _uiEvent.emit(HomeUiEvent.NavigateToCart) }
        }
        router.navigateTo(
            HomeScreens.UpdatedQuantitiesPolygonWarningScreen(
                args = PolygonWarningBottomSheetFragment.Args(type)
            )
        )
    }

    internal suspend fun trackScroll(index: Int, components: List<Component>) {
        withContext(Dispatchers.Default) {
            // Runs on the Default dispatcher. It returns early when the total is unknown, when the
            // item at the list index is not in the filtered list, or when that item has no
            // analytics type.
            _homeComponentBlocksForAnalytics = components.filter { it.componentTypeForAnalytics != null }

            val total = getHomeComponentsPagedUseCase.getTotalComponentsCount() ?: return@withContext
            val componentIndex = getComponentIndexWithoutSpaces(index, components) ?: return@withContext
            val position = componentIndex + 1
            val component = _homeComponentBlocksForAnalytics.getOrNull(componentIndex) ?: return@withContext
            val componentType = component.componentTypeForAnalytics ?: return@withContext
            // For example, with a total of 20 and a component at filtered index 4, the position is
            // 5 and the percentage is 5 / 20 * 100 = 25.
            val scrollPercentage = (position.toDouble() / total * 100).toInt()

            if (trackedIndexes.contains(componentIndex).not()) {
                ECommerceKit.log(
                    ECommerceEvent.ViewComponent(
                        id = component.componentId ?: "",
                        type = componentType,
                        index = position,
                        source = Source.MainPage.value,
                        scrollDepthPercent = scrollPercentage,
                        totalComponents = total,
                    )
                )
                trackedIndexes.add(componentIndex)
            }
        }
    }

    private fun getComponentIndexWithoutSpaces(index: Int, components: List<Component>): Int? {
        // Maps an index in the full list to an index in the filtered list by equality, using the
        // first match. A component that is missing or has no analytics type gives -1, which
        // becomes null.
        val component = components.getOrNull(index)
        val componentIndex = _homeComponentBlocksForAnalytics.indexOf(component)
        if (componentIndex == -1) return null

        return componentIndex
    }

    // Each call launches its own coroutine, so dispatched actions are not queued and can run
    // concurrently.
    fun dispatch(action: HomeAction): Job =
        viewModelScope.launch(block = HomeViewModelDispatchClosure(action, this))

    // Read-only typed view of the backing state, which fetchFreedomCashbackNotification fills.
    val freedomCashbackNotification: StateFlow<FreedomCashbackNotification?> = _freedomCashbackNotification

    val fullscreenBanner: StateFlow<FullscreenBanner?> = _fullscreenBanner

    override fun onCleared() {
        super.onCleared()

        // Cancels the tracked job, if any, and drops the reference.
        loadMainComponentsJob?.cancel()
        loadMainComponentsJob = null
    }

    fun onEventHandled() = viewModelScope.launch {
        // Signals through the event stream that the screen has handled the previous event.
        _uiEvent.emit(HomeUiEvent.Idle)
    }

    fun onScrollToTop() = viewModelScope.launch {
        // The analytics event is logged only after emit returns, that is, after the current
        // collectors have taken the event.
        _uiEvent.emit(HomeUiEvent.ScrollToTop())
        ECommerceKit.log(ECommerceEvent.ScrollToTop(Source.MainPage))
    }
}
