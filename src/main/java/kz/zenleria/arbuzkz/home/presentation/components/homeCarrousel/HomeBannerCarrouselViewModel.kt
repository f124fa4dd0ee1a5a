/*
 * A view model for a looping promo banner carousel on the home screen. `loadBanners` pushes the
 * fetched list into `promoBanners`. A `combine` in `init` merges that list with the cart, discount
 * and friends-discount flows and emits `HomePromoData` into `homePromoBannerState`. An auto-slide
 * coroutine emits a target page into `scrollToPosition` every four seconds. It works over a large
 * virtual page range, and the drag state and the integer video states can restart, cancel or
 * advance it. Banner views are logged at most once per session key, and those keys are kept in
 * `SavedStateHandle`; clicks are logged each time and then forwarded as UI events.
 */
package kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.usecase.AddToBasketUseCase
import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.home.data.entity.new_.PromoBannerContent
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.GetHomeBannersUseCase
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PagerExoplayerWrapper
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.player.PromoVideoPlayer
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.utils.floorMod
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerUiEvent
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerCarrouselViewModelContract
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.HomeBannerState
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map

class HomeBannerCarrouselViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    internal val addToBasketUseCase: AddToBasketUseCase,
    private val getHomeBannerUseCase: GetHomeBannersUseCase,
    private val getBasketFlowUseCase: GetBasketFlowUseCase,
    private val getDiscountUseCase: GetDiscountUseCase,
    private val getFriendsDiscountUseCase: GetFriendsDiscountUseCase,
) : AndroidViewModel(application), HomeBannerCarrouselViewModelContract {

    /**
     * The one live auto-slide loop. Each `startAutoSlide` call cancels it and stores its own job
     * here, so a new call replaces the old timer.
     */
    private var autoSlideJob: Job? = null

    // 🔥 UNLIMITED SCROLL PROPERTIES
    private val loopingPageCount = MutableStateFlow(32767) // общее количество страниц для бесконечной прокрутки
    /**
     * 32767 / 2 = 16383 with integer division. The pager starts mid-range so it can scroll both
     * ways, and `pageMapper` treats this index as banner 0.
     */
    private val startIndex = loopingPageCount.value / 2

    // Core state for the composable
    override val homePromoBannerState = MutableStateFlow<HomeBannerState>(HomeBannerState.Loading)
    /**
     * This flow has no replay, so a list emitted before anyone collects is dropped. `init` starts
     * the `combine` and the eager count collector before `loadBanners` emits.
     */
    override val promoBanners: MutableSharedFlow<List<PromoBannerContent>> = MutableSharedFlow()
    /**
     * The size of the latest banner list, readable synchronously. It is 0 until the first list
     * arrives, which `slideToNext` checks before any modulo.
     */
    private val promoBannersCount =
        promoBanners.map { it.size }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    override val scrollToPosition: MutableSharedFlow<Int> = MutableSharedFlow()

    /**
     * A virtual page index in the range 0 until `loopingPageCount`. It is handed to the UI inside
     * `HomePromoData`, and `slideToNext` reads it to pick the next page.
     */
    override val loopingCurrentPagePosition = MutableStateFlow(startIndex)

    override val uiEvent: MutableSharedFlow<BannerUiEvent> = MutableSharedFlow()

    /**
     * This holds its last event until `onPersistentEventHandled` puts `EmptyEvent` back.
     */
    internal val _persistentUiEvent = MutableStateFlow<BannerUiEvent>(BannerUiEvent.EmptyEvent)

    override val persistentUiEvent: StateFlow<BannerUiEvent> = _persistentUiEvent.asStateFlow()

    // Video player management
    private val exoplayerWrapper = PagerExoplayerWrapper(application)

    /**
     * Players keyed by banner `uuid`, so a banner that comes back after a cart or discount update
     * reuses its existing player.
     */
    private val promoVideoPlayers: MutableMap<Int, PromoVideoPlayer> = mutableMapOf()

    private val basketFlow = getBasketFlowUseCase.invoke()
    /**
     * Like `friendsDiscountFlow`, this starts as `null`, so the first combined emission can arrive
     * with no discount yet. Its promo banners then stay unconfirmed until a code is emitted.
     */
    private val discountFlow = getDiscountUseCase.invokeFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = null,
    )
    private val friendsDiscountFlow = getFriendsDiscountUseCase.invokeFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    internal val isCurrentPageDragging = MutableStateFlow(false)

    /**
     * With `replay = 1`, the latest video state still reaches the collector even if it was emitted
     * before that collector subscribed.
     */
    internal val videoLifecycle = MutableSharedFlow<Int>(replay = 1)

    init {
        startAutoSlide()
        viewModelScope.launch { videoLifecycle.collect { onVideoLifecycle(it) } }

        // A `StateFlow` delivers its current value on collect, so this restarts the timer right
        // away and on every drag change. While dragging is true, `slideToNext` returns early, so
        // the loop ticks without scrolling.
        viewModelScope.launch {
            isCurrentPageDragging.collect {
                startAutoSlide()
            }
        }
        // `combine` emits only after all four flows have produced a value. `promoBanners` produces
        // one only after a successful, non-empty load.
        combine(
            basketFlow,
            promoBanners,
            discountFlow,
            friendsDiscountFlow,
        ) { basket, banners, discount, friendsDiscount ->
            // The banners wait for the first cart.
            if (basket != null) onBasketPagedDataCombine(basket, banners, discount, friendsDiscount)
        }.launchIn(viewModelScope)
        loadBanners()
    }

    /**
     * Each action runs in its own coroutine, and the returned `Job` lets the caller wait for it or
     * cancel it.
     */
    override fun dispatch(action: BannerActions): Job =
        viewModelScope.launch(block = HomeBannerCarrouselViewModelDispatchClosure(action, this))

    /**
     * Rebuilds the banner list against the current cart and discounts. A product banner whose id
     * is in the cart takes the cart's copy of that product. A promo banner is marked confirmed
     * when its promo matches either discount's promocode.
     */
    internal suspend fun onBasketPagedDataCombine(
        basket: Cart,
        pagedData: List<PromoBannerContent>,
        discount: Discount?,
        friendsDiscount: Discount?,
    ) {
        // Собираем все продукты корзины в Map для быстрого поиска
        val basketMap = basket.products.associateBy { it.id }

        // Обновляем элементы списка
        val items = pagedData.map { banner ->
            when (banner) {
                is PromoBannerContent.ProductBannerItem -> {
                    if (basketMap.containsKey(banner.product.id)) {
                        banner.copy(
                            product = basketMap[banner.product.id] ?: banner.product,
                        )
                    } else banner
                }

                is PromoBannerContent.PromoBannerItem -> {
                    when {
                        banner.promo == discount?.promocode -> {
                            banner.copy(
                                isPromoConfirmed = true
                            )
                        }

                        banner.promo == friendsDiscount?.promocode -> {
                            banner.copy(
                                isPromoConfirmed = true
                            )
                        }

                        else -> banner
                    }
                }

                is PromoBannerContent.BannerItem -> banner
            }
        }

        // A player is made for each item before the empty check. When `pagedData` is empty,
        // `items` is empty too, so no players are created.
        items.forEach {
            initializeVideoPlayer(
                it
            )
        }

        if (pagedData.isEmpty()) {
            homePromoBannerState.emit(HomeBannerState.Loading)
            return
        }
        // The state carries `dispatch` as its action callback, plus the shared position flows and
        // players, so the composable can drive the pager and send actions back.
        homePromoBannerState.emit(
            HomeBannerState.HomePromoData(
                data = items,
                pageAction = { action -> dispatch(action) },
                currentPosition = loopingCurrentPagePosition,
                scrollToPosition = scrollToPosition,
                promoVideoPlayer = promoVideoPlayers,
                exoPlayerWrapper = exoplayerWrapper,
            )
        )
    }

    internal fun bannerViewHandler(action: BannerActions.OnBannerView) {
        checkBannerSessionAndLog(action.banner) {
            logBannerView(action)
        }
    }

    /**
     * Dedupes by a session key: the promo code for promo banners and the id for all others. Two
     * promo banners with the same code are therefore logged once. The grown list is written back
     * before `action` runs.
     */
    private fun checkBannerSessionAndLog(
        banner: PromoBannerContent,
        action: () -> Unit,
    ) {
        val sessions = getBannersSessions().toMutableList()
        val session = when (banner) {
            is PromoBannerContent.PromoBannerItem -> banner.promo
            else -> banner.id
        }
        if (!sessions.contains(session)) {
            sessions.add(
                session
            )
            savedStateHandle[BANNERS_SESSION_KEY] = sessions
            action()
        }
    }

    private fun logBannerView(action: BannerActions.OnBannerView) {
        // A non-blank video URL makes this a video view; a blank one makes it an image view.
        val actionType: ECommerceEvent.BannerIndextop.ActionType = when (!action.banner.media.video.isBlank()){
            true -> ECommerceEvent.BannerIndextop.ActionType.VIEW_VIDEO
            false -> ECommerceEvent.BannerIndextop.ActionType.VIEW_IMAGE
        }
        val bannerEvent  = ECommerceEvent.BannerIndextop(
            action.banner.id,
            actionType,
            action.banner.name,
        )
        when(val bannerItem = action.banner){
            is PromoBannerContent.PromoBannerItem -> {
                bannerEvent.type = bannerItem.event
                bannerEvent.promocodeName = bannerItem.promo
            }
            is PromoBannerContent.ProductBannerItem -> {
                bannerEvent.type = ECommerceEvent.BannerIndextop.BannerType.PRODUCT_CARD.value
                bannerEvent.productName = bannerItem.product.title
                bannerEvent.productId = bannerItem.product.id
            }
            is PromoBannerContent.BannerItem -> {
                bannerEvent.type = ECommerceEvent.BannerIndextop.BannerType.LINK.value
                // A blank URL is logged as a `null` deeplink rather than an empty string.
                bannerEvent.deeplink = bannerItem.url.ifBlank { null }
            }
        }
        ECommerceKit.log(bannerEvent)
    }

    private fun getBannersSessions(): List<String>{
        return savedStateHandle.get<List<String>>(BANNERS_SESSION_KEY) ?: emptyList()
    }

    private fun initializeVideoPlayer(promoBanner: PromoBannerContent){
        if (promoVideoPlayers[promoBanner.uuid] == null){
            promoVideoPlayers[promoBanner.uuid] = PromoVideoPlayer(application)
        }
    }

    fun onPersistentEventHandled() = viewModelScope.launch {
        _persistentUiEvent.emit(BannerUiEvent.EmptyEvent)
    }

    /**
     * An empty result sets `Loading` and returns before emitting, so the `combine` never runs. A
     * failure shows `Error` with `dispatch` as its retry callback. On success, the timer restarts
     * once the list has been emitted.
     */
    internal fun loadBanners() {
        viewModelScope.launch {
            getHomeBannerUseCase.invoke()
                .onSuccess { banners ->
                    if (banners.isEmpty()) {
                        homePromoBannerState.emit(HomeBannerState.Loading)
                        return@launch
                    }
                    promoBanners.emit(banners.toList())
                    startAutoSlide()
                }
                .onFailure {
                    homePromoBannerState.emit(
                        HomeBannerState.Error { action -> dispatch(action) }
                    )
                }
        }
    }

    /**
     * Logs the click, then always emits `OnBannerClick` with the banner's mapped URL. A product
     * banner is typed `ADD_TO_CART` on a first add and `PRODUCT_CARD` otherwise. Product details
     * open only for a non-blank id clicked on the banner area. A promo banner gets its type and
     * promo name only for a promo-button click.
     */
    internal suspend fun bannerClickHandler(action: BannerActions.OnBannerClick) {
        val banner = action.banner
        val bannerEvent = ECommerceEvent.BannerIndextop(
            banner.id,
            ECommerceEvent.BannerIndextop.ActionType.CLICK,
            banner.name,
        )
        if (banner is PromoBannerContent.ProductBannerItem) {
            bannerEvent.type = (if (action.isFirstAddProductToCart) {
                ECommerceEvent.BannerIndextop.BannerType.ADD_TO_CART
            } else ECommerceEvent.BannerIndextop.BannerType.PRODUCT_CARD).value
            bannerEvent.productName = banner.product.title
            bannerEvent.productId = banner.product.id
            if (!banner.product.id.isBlank() && action.clickOnBannerArea) {
                uiEvent.emit(BannerUiEvent.OpenProductDetail(banner.product))
            }
        } else if (banner is PromoBannerContent.PromoBannerItem && action.isPromoButtonClick) {
            bannerEvent.type = banner.event
            bannerEvent.promocodeName = banner.promo
        } else if (banner is PromoBannerContent.BannerItem) {
            bannerEvent.type = ECommerceEvent.BannerIndextop.BannerType.LINK.value
            bannerEvent.deeplink = banner.url
        }
        ECommerceKit.log(bannerEvent)
        uiEvent.emit(
            BannerUiEvent.OnBannerClick(
                ComponentAction.map(banner.bannerUrl),
                banner.id,
                ProductReferrer.BannerIndexTop,
            )
        )
    }

    /**
     * State 1 restarts the timer, 3 cancels it, and 4 advances one page and restarts; any other
     * value is ignored.
     */
    internal suspend fun onVideoLifecycle(videoState: Int) {
        when (videoState) {
            1 -> startAutoSlide()
            3 -> autoSlideJob?.cancel()
            4 -> restartAutoSlideWithSlideToNext()
        }
    }

    /**
     * Преобразует "бесконечный" индекс в actual индекс в пределах списка
     */
    private fun pageMapper(index: Int): Int {
        // Shifts the virtual index so that `startIndex` is banner 0, then reduces the result with
        // `floorMod` by the banner count. For example, with 5 banners, index 16385 gives an offset
        // of 2. Callers must ensure the count is non-zero.
        return (index - startIndex).floorMod(promoBannersCount.value)
    }

    /**
     * Cancelling first stops the old loop from also firing during this manual step. The new loop
     * then waits a full four seconds after the jump.
     */
    private suspend fun restartAutoSlideWithSlideToNext() {
        autoSlideJob?.cancel()
        slideToNext()
        startAutoSlide()
    }


    /**
     * Автоматически переносит страницу вперёд
     */
    private suspend fun slideToNext() {
        if (promoBannersCount.value == 0) return
        val current = loopingCurrentPagePosition.value
        val currentPage = pageMapper(current)
        val nextIndex = current + 1

        if (isCurrentPageDragging.value) return
        // Near the end of the range, the pager jumps back to mid-range on the banner that would
        // come next. For example, with 5 banners and current index 32766: 32767 is not below
        // 32767, `currentPage` is (32766 − 16383) mod 5 = 3, and `pos` = 3 + 16383 + 1 = 16387,
        // which maps to banner 4.
        val nextIndexNoSkip = if (nextIndex < loopingPageCount.value) {
            nextIndex
        } else {
            null
        }

        val pos = nextIndexNoSkip ?: (currentPage + startIndex + 1)

        scrollToPosition.emit(pos)
    }

    /**
     * This loops until cancelled. The yields around the 4000 ms delay let a cancel from a newer
     * call take effect before the next scroll.
     */
    internal fun startAutoSlide() = viewModelScope.launch {
        autoSlideJob?.cancel()
        autoSlideJob = coroutineContext.job
        while (true) {
            yield()
            delay(4000)
            yield()
            slideToNext()
        }
    }


    companion object {

        /**
         * The `SavedStateHandle` key for the list of banner session keys that have already been
         * logged as viewed.
         */
        private const val BANNERS_SESSION_KEY = "banners.session.key"
    }

}
