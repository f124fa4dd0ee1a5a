/*
 * Runs the product details screen. It loads one product and its recommendations, holds basket,
 * favorite, subscription and review-eligibility state as flows, and turns screen actions into
 * navigation, basket and favorite changes and analytics events. Every action enters through
 * dispatch, which either launches work in viewModelScope, calls the router directly or logs an
 * event. The init block dispatches both loads and then starts long-lived collectors on the basket
 * and favorites flows. loadRecommendations and the two sync functions share the recommendations
 * flow, and each one rewrites it from its current value.
 */
package kz.zenleria.arbuzkz.product.details.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ProductDetailsEvent
import kz.zenleria.arbuzkz.analytics.RecommendationBlockSource
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.CheckBasketAlcoholUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketLocalUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.RemoveFromBasketUseCase
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.presentation.products.CategoryProductsFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteItem
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.favorites.domain.usecase.ToggleFavoriteStateUseCase
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.usecase.FetchActualSessionAddressUseCase
import kz.zenleria.arbuzkz.map.domain.entity.GeoLocation
import kz.zenleria.arbuzkz.product.details.domain.FetchProductDetailsUseCase
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputDialogArgs
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.recommendation.domain.usecase.GetProductRecommendationUseCase
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import kz.zenleria.arbuzkz.reviews.domain.model.ProductReviewForm
import kz.zenleria.arbuzkz.reviews.domain.usecase.CheckUserCanReviewProductUseCase
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.screens.CatalogScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import unnamed.AppRouter
import unnamed.TabState
import unnamed.toTabState

class ProductDetailsViewModel(
    internal val args: ProductDetailsFragment.Args,
    internal val router: AppRouter,
    internal val checkUserCanReviewUseCase: CheckUserCanReviewProductUseCase,
    internal val getProductDetails: FetchProductDetailsUseCase,
    private val addToBasket: AddToBasketUseCase,
    internal val checkBasketAlcohol: CheckBasketAlcoholUseCase,
    private val removeFromBasket: RemoveFromBasketUseCase,
    private val getBasketLocalUseCase: GetBasketLocalUseCase,
    private val getProductRecommendationsUseCase: GetProductRecommendationUseCase,
    internal val toggleFavoriteState: ToggleFavoriteStateUseCase,
    private val fetchActualSessionAddressUseCase: FetchActualSessionAddressUseCase,
    getUserUseCase: GetUserUseCase,
    getBasketFlowUseCase: GetBasketFlowUseCase,
    getFavoritesFlowUseCase: GetFavoritesFlowUseCase
) : ViewModel() {

    /**
     * Has no replay and no buffer, so emit suspends until every current subscriber takes the
     * event. An event emitted while nothing collects is lost.
     */
    internal val _uiEvent = MutableSharedFlow<ProductUiEvent>()
    private val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Single entry point for screen actions, also called from init. Each branch either returns at
     * once after launching a coroutine or acts synchronously on the caller's thread.
     */
    fun dispatch(action: ProductUiEvent) {
        when (action) {
            is ProductUiEvent.LoadProduct -> loadProduct()
            is ProductUiEvent.LoadRecommendations -> loadRecommendations()
            is ProductUiEvent.ToggleFavorite -> {
                // Acts only on a loaded product. While productState is not a Success holding a
                // Product, the toggle is silently dropped.
                val productId = getProductValue()?.id ?: return
                toggleFavoriteStatus(
                    productId = productId,
                    inputType = FavoritesInputType.Heart,
                )
            }

            is ProductUiEvent.ToggleRecommendationProductFavorite -> {
                toggleFavoriteStatus(
                    productId = action.productId,
                    inputType = action.inputType,
                )
            }

            is ProductUiEvent.UpdateBasket -> {
                // The product comes from the action first, then from the loaded product, and the
                // action is dropped if neither exists. The recommendation type likewise falls back
                // from the action to the screen arguments.
                val product = action.product ?: getProductValue() ?: return
                val type = action.recommendationType ?: this.args.recommendationType
                updateBasket(
                    product = product,
                    quantity = action.quantity,
                    source = action.source ?: ProductSource.ProductDetails,
                    recommendationType = type,
                )
            }
            is ProductUiEvent.RefreshBasket -> loadProduct()
            is ProductUiEvent.OnUserScrolledRecommendations -> logUserScrolledRecommendations()
            is ProductUiEvent.OnUserZoomedProductImage -> logUserZoomedProductImage()
            is ProductUiEvent.FetchAddress -> fetchAddress()
            is ProductUiEvent.ProductDialogEvent.Idle -> onIdleEvent()
            is ProductUiEvent.ManualInputEvent -> {
                // When the remote flag is off, the manual input action does nothing.
                if (RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) {
                    router.navigateTo(ProductScreens.ProductManualInputDialogScreen(
                        args = ProductManualInputDialogArgs(
                            productId = action.product.id,
                            source = action.source,
                        )
                    ))
                }
            }
            is ProductUiEvent.ProductDetailsEvent -> navigateToProductDetails(action)
            is ProductUiEvent.ProductDialogEvent.ShowAlcoAlert -> Unit // nothing to do here
            is ProductUiEvent.VideoStartRestartAdditional -> {
                // Uses args.productId rather than the loaded product, so the event can be logged
                // before the product finishes loading.
                ECommerceKit.log(
                    ProductDetailsEvent.ViewVideo(
                        type = ProductDetailsEvent.ViewVideo.Type.ProductCard.value,
                        productId = args.productId,
                        source = ProductSource.ProductDetails,
                    )
                )
            }
            is ProductUiEvent.NavigateToSubscriptionFlow -> navigateToSubscriptionFlow()
            is ProductUiEvent.ProductCategoryClicked -> navigateToCategory(action)
            is ProductUiEvent.ProductReviewsClicked -> navigateToReviews(action)
            is ProductUiEvent.ProductWriteReviewClicked -> navigateToWriteReview(action)
            is ProductUiEvent.NavigateBack -> navigateBack()
            is ProductUiEvent.BrandClick -> onBrandClick(action.open)
            is ProductUiEvent.CountryClick -> onCountryClick(action.open)
            is ProductUiEvent.IngredientsClick -> onIngredientsClick(action.open)
            is ProductUiEvent.NutritionValueClick -> onNutritionValueClick(action.open)
            is ProductUiEvent.StorageConditionClick -> onStorageConditionClick(action.open)
            is ProductUiEvent.CheckUserCanReviewProduct -> checkUserCanReviewProduct(action.withDelay)
        }
    }

    /**
     * Written by the load closure and read through getProductValue and the prescription check. It
     * starts at Idle until the first load assigns it.
     */
    internal val productState = MutableStateFlow<TabState>(TabState.Idle)
    private val basketFlow: StateFlow<Cart?> =
        getBasketFlowUseCase()
    /**
     * Holds NotInBasket until the mapped basket flow first emits. Sharing is lazy, so the upstream
     * starts with the first subscriber and then runs until viewModelScope ends.
     */
    private val basketState: StateFlow<BasketState> =
        ProductDetailsViewModelSpecialInlinedMapClosure(basketFlow, this)
            .stateIn(viewModelScope, SharingStarted.Lazily, BasketState.NotInBasket)
    /**
     * Besides loadRecommendations, the two sync functions also overwrite this flow whenever they
     * find a Success holding Recommendations.
     */
    internal val recommendations = MutableStateFlow<TabState>(TabState.Idle)
    /**
     * Starts eagerly at construction so that logUserScrolledRecommendations can read a current
     * value even if the screen never collects it. It is null until the first mapped emission.
     */
    internal val recommendationType: StateFlow<RecommendationType?> =
        ProductDetailsViewModelSpecialInlinedMapClosure2(recommendations)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Shared lazily, so its value stays false until some collector, such as productDetailsState,
     * starts it. logViewItemEvent reads this value directly.
     */
    val isSubscribed: StateFlow<Boolean> =
        ProductDetailsViewModelSpecialInlinedMapClosure3(getUserUseCase.invokeFlow())
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Lazy sharing, but the collector launched in init subscribes during construction, which
     * starts it straight away. The sync functions read its current value, which is empty until the
     * favorites use case emits.
     */
    private val favoritesFlow: StateFlow<List<FavoriteItem>> = getFavoritesFlowUseCase()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Derived from favoritesFlow and this view model, and false until the first emission.
     */
    internal val isFavoritesFlow: StateFlow<Boolean> =
        ProductDetailsViewModelSpecialInlinedMapClosure4(favoritesFlow, this)
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Also derived from favoritesFlow rather than from productState, and false until the first
     * emission.
     */
    internal val isLoadingFlow: StateFlow<Boolean> =
        ProductDetailsViewModelSpecialInlinedMapClosure5(favoritesFlow, this)
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Starts as CanNotReview, and stays that way until checkUserCanReviewProduct or another writer
     * replaces it.
     */
    internal val userCanReviewProduct = MutableStateFlow<UserCanReviewProductState>(
        UserCanReviewProductState.CanNotReview()
    )

    /**
     * All six sources are StateFlows and so already hold values, which means the combined flow can
     * emit as soon as it is subscribed. Until then, and until the screen subscribes, its value is
     * ProductDetailsState.empty. The array order is the order in which the combining helper
     * receives the values.
     */
    private val productDetailsState: StateFlow<ProductDetailsState> =
        ProductDetailsViewModelSpecialInlinedCombineClosure(
            arrayOf<Flow<*>>(
                isSubscribed,
                recommendations,
                productState,
                isLoadingFlow,
                isFavoritesFlow,
                userCanReviewProduct,
            ),
            this,
        ).stateIn(viewModelScope, SharingStarted.Lazily, ProductDetailsState.empty)

    /**
     * Property initializers and init blocks run in textual order. This block therefore sees every
     * flow declared above it, but the plain fields declared below it receive their initial values
     * only after it finishes.
     */
    init {
        dispatch(ProductUiEvent.LoadProduct())
        dispatch(ProductUiEvent.LoadRecommendations())

        // Keep recommendation products in sync with basket and favorites changes
        viewModelScope.launch {
            // Collecting a StateFlow never completes, so this coroutine lives until viewModelScope
            // is cancelled.
            basketFlow.collect(ProductDetailsViewModelClosure1x1(this@ProductDetailsViewModel))
        }
        viewModelScope.launch {
            // Like the basket collector, this runs until the scope is cancelled.
            favoritesFlow.collect(ProductDetailsViewModelClosure2x1(this@ProductDetailsViewModel))
        }
    }

    /**
     * Written only by fetchAddress. It is null when the fetch fails, when no address comes back,
     * or when the coordinates are exactly (0.0, 0.0).
     */
    private var addressDvo: AddressDVO? = null
    /**
     * Once-only guards, one per view model instance, so that the scroll, zoom and view-item events
     * are logged at most once per screen.
     */
    private var isUserScrolledRecommendationsEventLogged = false
    private var isUserZoomedProductImageLogged = false
    private var logViewItemSent = false

    fun getUiEvent(): SharedFlow<ProductUiEvent> = uiEvent
    fun getProductDetailsState(): StateFlow<ProductDetailsState> = productDetailsState
    fun getBasketState(): StateFlow<BasketState> = basketState

    /**
     * Returns null unless productState is a Success whose value is a Product.
     */
    internal fun getProductValue(): Product? = (productState.value as? TabState.Success)?.value as? Product

    /**
     * For example, a product that needs a prescription but has a null disclaimerText yields false.
     * It yields true only when both product conditions hold and the remote flag is on.
     */
    internal fun getPrescriptionWarningVisibility(productRes: TabState): Boolean {
        val product = (productRes as? TabState.Success)
            ?.value as? Product
        val isProductPrescription = product?.pharmProperties?.isPrescriptionNeeded == true &&
                product.pharmProperties?.disclaimerText != null
        return isProductPrescription && RemoteConfig.getBoolean(RemoteConfig.Key.PrescriptionNeededWarningEnabled)
    }

    /**
     * Returns the launched Job. withDelay is passed through to the helper closure unchanged.
     */
    private fun checkUserCanReviewProduct(withDelay: Boolean) = viewModelScope.launch(
        block = ProductDetailsViewModelCheckUserCanReviewProductClosure(withDelay, this)
    )

    /**
     * Runs the load in its own coroutine each time it is called, so repeated calls can run
     * concurrently. isSilent defaults to false, as it is for LoadProduct and RefreshBasket.
     */
    internal fun loadProduct(isSilent: Boolean = false) = viewModelScope.launch(
        block = ProductDetailsViewModelLoadProductClosure(isSilent, this)
    )

    /**
     * Sets Loading, fetches, logs the block event only for a non-empty result, publishes the
     * result and then applies the current basket and favorites. Inside onSuccess, the lambda
     * parameter shadows the recommendations field.
     */
    private fun loadRecommendations() = viewModelScope.launch {
        recommendations.emit(TabState.Loading)
        val response = getProductRecommendationsUseCase(args.productId)
        response.onSuccess { recommendations ->
            if (recommendations.products.isNotEmpty()) {
                logRecommendationBlock(recommendationType = recommendations.type)
            }
        }

        // The failure path publishes as well, so an error replaces the Loading state, and in that
        // case both sync calls below return early.
        recommendations.emit(response.toTabState())
        // The basket sync runs first because it can swap whole product objects in from the cart.
        // The favorites sync then sets favorite fields on whatever objects the basket sync left.
        syncRecommendationProductsWithBasket()
        syncRecommendationProductsWithFavorites()
    }

    /**
     * Called from the helper closures with the quantity a user chose. Only an exact 0.0 removes
     * the product: for example, 0.0 removes it and 2.0 adds it with quantity 2. Banner and
     * referrer always come from the screen arguments.
     */
    internal suspend fun executeBasketAction(
        item: Product,
        value: Double,
        source: ProductSource,
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
    ) {
        // A zero quantity means the product is removed from the basket
        if (value == 0.0) {
            removeFromBasket(item, source, recommendationType, recommendationTypeId)
        } else {
            addToBasket(
                product = item,
                quantity = value,
                source = source,
                recommendationType = recommendationType,
                recommendationTypeId = recommendationTypeId,
                bannerId = args.bannerIdForAnalytics,
                referrer = args.referrer,
            )
        }
    }

    /**
     * Returns the launched Job, and the navigation itself happens in the helper closure.
     */
    private fun navigateToReviews(action: ProductUiEvent.ProductReviewsClicked) = viewModelScope.launch(
        block = ProductDetailsViewModelNavigateToReviewsClosure(action, this)
    )

    /**
     * Starts the subscription flow with ProductCard as its source.
     */
    private fun navigateToSubscriptionFlow() {
        router.startFlow(
            SubscriptionScreens.SubscriptionFlowScreen(
                args = SubscriptionFlowFragment.Args(
                    source = Source.ProductCard,
                )
            )
        )
    }

    /**
     * Logs the click and rate events, registers the result listener and only then navigates. The
     * order matters because the result of the write-review screen is delivered to this listener.
     */
    private fun navigateToWriteReview(action: ProductUiEvent.ProductWriteReviewClicked) = viewModelScope.launch {
        ECommerceKit.log(
            kz.zenleria.analyticskit.events.ReviewsEvent.ClickWriteReview(
                source = Source.ProductCard.value,
                productId = args.productId,
            )
        )
        // isRated depends only on whether the loaded product has a rating object, and itemRate is
        // its average or empty text.
        ECommerceKit.log(
            kz.zenleria.analyticskit.events.ReviewsEvent.RateItem(
                productId = args.productId,
                productName = getProductValue()?.title.orEmpty(),
                isRated = getProductValue()?.rating != null,
                itemRate = getProductValue()?.rating?.ratingsAverage.orEmpty(),
                source = Source.ProductCard.value,
            )
        )
        // The form is pre-filled with the star rating from the action and an empty comment.
        val reviewResult = ProductReviewForm(
            rating = action.rating,
            comment = "",
        )
        router.setResultListener(
            "WRITE_REVIEW_RESULT_KEY",
            ProductDetailsViewModelNavigateToWriteReviewInvokeSuspendInlinedSetResultListenerClosure1x1(
                this@ProductDetailsViewModel
            )
        )
        // Suspends for 500 ms before navigating. If viewModelScope is cancelled during this pause,
        // the navigation never happens.
        delay(500)
        // Product fields are read here, after the delay. The image falls back to the first gallery
        // image's URL, and id and title fall back to empty text when no product is loaded.
        router.navigateTo(
            ProductScreens.WriteReviewScreen(
                args = WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.SingleProduct(
                        product = ProductForMultiReview(
                            productId = getProductValue()?.id.orEmpty(),
                            productImage = getProductValue()?.image
                                ?: getProductValue()?.images?.firstOrNull()?.imageUrl,
                            productTitle = getProductValue()?.title.orEmpty(),
                        ),
                        form = reviewResult,
                    )
                )
            )
        )
    }

    /**
     * The exit-then-startFlow pair runs in a coroutine, while the breadcrumb log below runs on the
     * caller's thread without waiting for the navigation.
     */
    private fun navigateToCategory(action: ProductUiEvent.ProductCategoryClicked) {
        viewModelScope.launch {
            router.exit()
            router.startFlow(CatalogScreens.CategoryProductsFlowScreen(
                CategoryProductsFragment.Args(
                    categoryId = action.categoryId,
                    type = CategoryType.REGULAR,
                )
            ))
        }
        ECommerceKit.log(ECommerceEvent.ClickBreadcrumbs(productId = args.productId))
    }

    private fun navigateBack() {
        router.exit()
    }

    /**
     * This handler and the four that follow differ only in the section key. open is mapped to the
     * logged action through getProductInfoOpenAction.
     */
    private fun onBrandClick(open: Boolean) {
        ECommerceKit.log(
            ProductDetailsEvent.ViewItemInfo(
                productId = args.productId,
                action = ProductDetailsEvent.getProductInfoOpenAction(open),
                section = ProductDetailsEvent.ProductInfoSections.BRAND.analyticsKey,
            ),
        )
    }

    private fun onCountryClick(open: Boolean) {
        ECommerceKit.log(
            ProductDetailsEvent.ViewItemInfo(
                productId = args.productId,
                action = ProductDetailsEvent.getProductInfoOpenAction(open),
                section = ProductDetailsEvent.ProductInfoSections.COUNTRY.analyticsKey,
            )
        )
    }

    private fun onStorageConditionClick(open: Boolean) {
        ECommerceKit.log(
            ProductDetailsEvent.ViewItemInfo(
                productId = args.productId,
                action = ProductDetailsEvent.getProductInfoOpenAction(open),
                section = ProductDetailsEvent.ProductInfoSections.STORAGE_CONDITION.analyticsKey,
            )
        )
    }

    private fun onIngredientsClick(open: Boolean) {
        ECommerceKit.log(
            ProductDetailsEvent.ViewItemInfo(
                productId = args.productId,
                action = ProductDetailsEvent.getProductInfoOpenAction(open),
                section = ProductDetailsEvent.ProductInfoSections.INGREDIENTS.analyticsKey,
            )
        )
    }

    private fun onNutritionValueClick(open: Boolean) {
        ECommerceKit.log(
            ProductDetailsEvent.ViewItemInfo(
                productId = args.productId,
                action = ProductDetailsEvent.getProductInfoOpenAction(open),
                section = ProductDetailsEvent.ProductInfoSections.NUTRITION_VALUE.analyticsKey,
            )
        )
    }

    /**
     * Logs a RecommendationBlockSwipe with a null recommendation type and the local cart id, or
     * empty text when no cart is available. It then starts a new product details flow with the
     * launcher arguments from the action.
     */
    private fun navigateToProductDetails(action: ProductUiEvent.ProductDetailsEvent) {
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlockSwipe(
                cartId = getBasketLocalUseCase().getOrNull()?.id.orEmpty(),
                source = RecommendationBlockSource.ProductCard,
                recommendationType = null,
            )
        )
        router.startFlow(ProductScreens.ProductDetailsFlowScreen(
            args = action.launcher,
        ))
    }

    /**
     * Returns the launched Job. The favorite change and its input type are handled in the helper
     * closure.
     */
    private fun toggleFavoriteStatus(productId: String, inputType: FavoritesInputType) = viewModelScope.launch(
        block = ProductDetailsViewModelToggleFavoriteStatusClosure(inputType, productId, this)
    )

    /**
     * Unlike most launchers here, this one returns Unit and discards the Job.
     */
    private fun updateBasket(
        product: Product,
        quantity: Double,
        source: ProductSource,
        recommendationType: RecommendationType?,
    ) {
        viewModelScope.launch(
            block = ProductDetailsViewModelUpdateBasketClosure(product, this, quantity, source, recommendationType)
        )
    }

    /**
     * The cart id is read synchronously from the local basket, falling back to empty text when it
     * is unavailable.
     */
    private fun logRecommendationBlock(recommendationType: RecommendationType?) {
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlock(
                cartId = getBasketLocalUseCase().getOrNull()?.id.orEmpty(),
                source = RecommendationBlockSource.ProductCard,
                recommendationType = recommendationType,
            )
        )
    }

    /**
     * The flag is set before logging, so even a failing log is not retried. The logged type is
     * whatever recommendationType holds now, and that may still be null.
     */
    private fun logUserScrolledRecommendations() {
        if (isUserScrolledRecommendationsEventLogged) return
        isUserScrolledRecommendationsEventLogged = true
        ECommerceKit.log(
            ECommerceEvent.RecommendationBlockSwipe(
                cartId = getBasketLocalUseCase().getOrNull()?.id.orEmpty(),
                source = RecommendationBlockSource.ProductCard,
                recommendationType = recommendationType.value,
            )
        )
    }

    /**
     * Logged at most once per view model, with the id taken from the arguments.
     */
    private fun logUserZoomedProductImage() {
        if (isUserZoomedProductImageLogged) return
        isUserZoomedProductImageLogged = true
        ECommerceKit.log(
            ECommerceEvent.ZoomImage(
                productId = args.productId,
                source = ProductSource.ProductDetails,
            )
        )
    }

    /**
     * Assigns addressDvo on every call, including with null, so a failed fetch clears a previously
     * stored address.
     */
    private fun fetchAddress() {
        viewModelScope.launch {
            // An address without real coordinates is treated as missing
            fetchActualSessionAddressUseCase()
                .getOrNull()
                ?.address
                ?.let(AddressDVO::create)
                ?.takeIf { it.geopoint != GeoLocation(0.0, 0.0) }
                .also { addressDvo = it }
        }
    }

    /**
     * Echoes Idle back into the UI event stream, and suspends until the subscribers receive it.
     */
    private fun onIdleEvent() = viewModelScope.launch {
        _uiEvent.emit(ProductUiEvent.ProductDialogEvent.Idle)
    }

    /**
     * Does nothing unless recommendations is a Success holding Recommendations. For example, with
     * recommendations [A, B] and a cart holding B, A becomes NotInBasket and B is replaced by the
     * cart's own B object.
     */
    internal suspend fun syncRecommendationProductsWithBasket() {
        val basketProducts = basketFlow.value?.products.orEmpty()
        val current = (recommendations.value as? TabState.Success)?.value as? Recommendations ?: return
        // Resetting first ensures that items removed from the cart lose any stale basket state.
        // The second map then swaps in the cart's product, matched by id.
        val products = current.products.map { product ->
            product.copy(basketState = BasketState.NotInBasket)
        }.map { product ->
            val basketProduct = basketProducts.find { it.id == product.id }
            basketProduct ?: product
        }
        // StateFlow compares values with equals, so when the rebuilt value equals the old one,
        // collectors are not notified.
        recommendations.value = TabState.Success(current.copy(products = products))
    }

    /**
     * Ids go into a set for the membership check. The state comes from the first favorite with a
     * matching id, or IDLE. For example, with favorites {B: some state}, A gets false and IDLE,
     * while B gets true and that state.
     */
    internal suspend fun syncRecommendationProductsWithFavorites() {
        val favorites = favoritesFlow.value
        val current = (recommendations.value as? TabState.Success)?.value as? Recommendations ?: return
        val favoriteProductIds = favorites.map { it.productId }.toSet()
        val products = current.products.map { product ->
            product.copy(
                isInFavorites = product.id in favoriteProductIds,
                favoriteState = favorites.find { it.productId == product.id }?.state ?: FavoriteState.IDLE,
            )
        }
        recommendations.value = TabState.Success(current.copy(products = products))
    }

    /**
     * Logs ProductViewed and ViewItem together, at most once per instance. For example, a
     * subscribed user with special 900 and actual 1000 logs a price of 900.0, while an
     * unsubscribed user logs 1000. isSubscribed may still read false if its lazy flow has not yet
     * emitted.
     */
    internal fun logViewItemEvent(product: Product) {
        if (logViewItemSent) return
        logViewItemSent = true
        val price = product.toSubscriptionPrice()
        ECommerceKit.log(
            ECommerceEvent.ProductViewed(
                productId = product.id,
                price = if (isSubscribed.value && price.special != null) {
                    price.special.toDouble()
                } else {
                    price.actual
                },
                isInStock = product.isAvailable,
            )
        )
        // Source, collection, recommendation type and referrer come from the screen arguments, and
        // the promo type depends on the same subscription value.
        ECommerceKit.log(
            ECommerceEvent.ViewItem(
                product = product,
                source = args.source,
                collectionName = args.collectionName,
                recommendationType = args.recommendationType,
                promoType = product.promoType(isSubscribed.value),
                collectionId = args.collectionId,
                referrer = args.referrer,
            )
        )
    }
}
