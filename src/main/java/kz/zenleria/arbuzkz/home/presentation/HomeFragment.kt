/*
 * Shows the home tab as a Compose screen built from HomeViewModel and HomeBannerCarrouselViewModel
 * state, and turns user actions, banner events, deep links and fragment results into HomeAction
 * dispatches or router calls. In onAttach the host context is cast to several optional routers,
 * and a null router quietly turns its calls into no-ops. Most navigation ends in processDeepLink,
 * which picks a route by the parsed DeepLinkType. Login, logout, store changes and resume dispatch
 * reload or refresh actions. HomeContent also keeps the host's splash screen on screen while the
 * first paged load runs.
 */
package kz.zenleria.arbuzkz.home.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.HomeSource
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.banner.FullscreenBanner
import kz.zenleria.arbuzkz.banner.FullscreenBannerFragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesMessageType
import kz.zenleria.arbuzkz.home.presentation.bottomsheets.entity.UpdatedQuantitiesPolygonMessageType
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.HomeBannerCarrouselViewModel
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerActions
import kz.zenleria.arbuzkz.home.presentation.components.homeCarrousel.viewmodel.BannerUiEvent
import kz.zenleria.arbuzkz.home.presentation.ui.HomeScreen
import kz.zenleria.arbuzkz.main.ArticleRouter
import kz.zenleria.arbuzkz.main.AuthRouter
import kz.zenleria.arbuzkz.main.CollectionRouter
import kz.zenleria.arbuzkz.main.DiscountClickedRouter
import kz.zenleria.arbuzkz.main.ErrorSnackBarRouter
import kz.zenleria.arbuzkz.main.FreedomCashbackNotificationRouter
import kz.zenleria.arbuzkz.main.MessagesRouter
import kz.zenleria.arbuzkz.main.ProductRouter
import kz.zenleria.arbuzkz.main.ReferralRouter
import kz.zenleria.arbuzkz.main.RefreshHomeRouter
import kz.zenleria.arbuzkz.main.SearchRouter
import kz.zenleria.arbuzkz.main.SplashScreenController
import kz.zenleria.arbuzkz.main.SubscriptionManagementRouter
import kz.zenleria.arbuzkz.main.SubscriptionRouter
import kz.zenleria.arbuzkz.main.TabBarActivityObserver
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.main.TabIconReselectHandler
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import kz.zenleria.uikit.utils.WrongInstanceException
import org.koin.core.parameter.parametersOf
import unnamed.BottomSheetPriority
import unnamed.LocalStringProvider
import unnamed.SnackBarOwner
import unnamed.SnackBarType
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.openExternalUrl
import unnamed.ScreenArgs

/**
 * Acts as the router and listener for its own screen, so child screens and the host can reach home
 * navigation by casting to these interfaces. Each override either dispatches a HomeAction to the
 * view model or navigates through the router directly.
 */
class HomeFragment : FlowItemFragment(),
    ProductRouter,
    CollectionRouter,
    ArticleRouter,
    SubscriptionRouter,
    SubscriptionManagementRouter,
    OnStoreChangedListener,
    OnAuthStateChangedListener,
    RefreshHomeRouter,
    MessagesRouter,
    AuthRouter,
    ErrorSnackBarRouter,
    TabIconReselectHandler,
    SnackBarOwner {

    /**
     * Home takes no screen arguments, so args is always null.
     */
    override val args: ScreenArgs? = null

    /**
     * Internal rather than private, so code outside this class body but in the same module can
     * reach it. It is set in onAttach and is null when the host does not implement the interface.
     */
    internal var cashbackNotificationRouter: FreedomCashbackNotificationRouter? = null
    /**
     * Set when a friends-plan or auth flow starts from home, so onLogin can reopen the
     * subscription plans once. It is cleared by onLogin and by every onPause.
     */
    private var friendsModalOpened = false
    /**
     * Taken from the host in onAttach. When the host lacks DiscountClickedRouter, banner promo
     * codes are not validated.
     */
    private var promoController: DiscountClickedRouter? = null
    private var referralRouter: ReferralRouter? = null
    private var searchRouter: SearchRouter? = null

    /**
     * Synchronized lazy injection, so the first access from any thread resolves the manager
     * exactly once.
     */
    private val onBoardingManager: OnBoardingManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        HomeFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * Resolved on first access, which must come after attach because requireContext throws while
     * detached. A host that does not implement SplashScreenController makes this throw
     * WrongInstanceException instead of returning.
     */
    private val splashScreenController: SplashScreenController by lazy {
        val context = requireContext()
        if (context !is SplashScreenController) {
            throw WrongInstanceException(SplashScreenController::class, context::class)
        }
        context
    }

    /**
     * NONE thread-safety skips locking on first access, so this relies on being read from one
     * thread. The parameter lambda gives the host context to the view model's factory, which
     * requires the host to be a SplashScreenController.
     */
    val viewModel: HomeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        HomeFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            HomeFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
            {
                val context = requireContext()
                if (context !is SplashScreenController) {
                    throw WrongInstanceException(SplashScreenController::class, context::class)
                }
                // The host is passed as a Koin parameter, so the view model receives the splash
                // controller as a constructor argument.
                parametersOf(context)
            }
        )
    )

    /**
     * Resolved lazily without locking, in the same way as viewModel, and with no injection
     * parameters.
     */
    private val homeBannerCarrouselViewModel: HomeBannerCarrouselViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        HomeFragmentSpecialInlinedViewModelDefaultClosure4(
            this,
            null,
            HomeFragmentSpecialInlinedViewModelDefaultClosure3(this),
            null,
            null
        )
    )

    @Composable
    override fun ComposeScreenContent() {
        HomeContent()
    }

    @Composable
    private fun HeaderPreview() {
        HomeContent()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun HomeContent() {
        // Paged home components. Their loadState drives both the pull-refresh indicator and the
        // splash condition below.
        val components = viewModel.homeItemsPaged.collectAsLazyPagingItems()
        // Idle is the starting value, so the event effect below does nothing on first composition.
        val uiEvent by viewModel.uiEvent.collectAsState(HomeUiEvent.Idle)
        val textProvider = LocalStringProvider.current
        val addressComponentState by viewModel.addressComponentState.collectAsState()
        val friendsPromo by viewModel.friendsDiscount.collectAsState()
        val refreshing by viewModel.isRefreshing.collectAsState()
        val unreadMessagesCount by viewModel.unreadMessagesFastButton.collectAsState()
        val startupBanner by viewModel.fullscreenBanner.collectAsState()
        val discount by viewModel.discount.collectAsState()
        val freedomCashbackBadge by viewModel.freedomCashbackBadge.collectAsState()
        val maybedHybridPolygon by viewModel.hybridPolygon.collectAsState()
        val polygonLoadingState by viewModel.polygonLoadingState.collectAsState()
        val isDeliveryFree by viewModel.isDeliveryFree.collectAsState()
        val promoBannerState by homeBannerCarrouselViewModel.homePromoBannerState.collectAsState()
        val mainPageListState = rememberLazyListState()
        // The indicator shows while the paged refresh is Loading. A swipe first tells the view
        // model with RefreshOnSwipe, then reloads the paged list itself.
        val pullRefreshState = rememberPullRefreshState(
            components.loadState.refresh == LoadState.Loading,
            {
                viewModel.dispatch(HomeAction.RefreshOnSwipe)
                components.refresh()
            }
        )
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("screen_home")
                .background(Color(0xFFFFFFFF), RectangleShape)
        ) {
            HomeScreen(
                components,
                promoBannerState,
                textProvider,
                friendsPromo,
                refreshing,
                unreadMessagesCount,
                startupBanner,
                freedomCashbackBadge,
                discount,
                maybedHybridPolygon,
                isDeliveryFree,
                polygonLoadingState,
                pullRefreshState,
                mainPageListState,
                HomeFragmentHomeContentClosure1x1(viewModel),
                {
                    // The search tap always logs with the MainPage source, even when no
                    // SearchRouter is attached and the search never opens.
                    val source = Source.MainPage
                    ECommerceKit.log(ECommerceEvent.SelectSearch(source))
                    searchRouter?.openSearch(source)
                },
                HomeFragmentHomeContentClosure1x2(this@HomeFragment),
                {
                    // Reports how many messages were unread at the last composition, so the
                    // listener can clear that count.
                    onMessagesReadListener?.onMessagesRead(unreadMessagesCount.messageCount)
                },
                addressComponentState
            )
        }
        // Compose restarts this effect only when uiEvent differs from its previous key.
        // onEventHandled runs after the handler, including after the suspending scroll. If a new
        // event cancels the effect first, the old event is never acknowledged.
        LaunchedEffect(uiEvent) {
            when (val event = uiEvent) {
                HomeUiEvent.Idle -> Unit
                is HomeUiEvent.StartupBannerLoaded -> openStartupBanner(event.banner)
                is HomeUiEvent.ShowErrorSnackBar -> showErrorSnackBar(textProvider)
                is HomeUiEvent.NavigateToCart -> activityEnvironmentRouter?.goToCart(null, null)
                is HomeUiEvent.ReloadPromoBanners -> homeBannerCarrouselViewModel.dispatch(BannerActions.ReloadBanners)
                is HomeUiEvent.ShowPolygonWarning -> onPolygonWarningEvent(event.warningType)
                is HomeUiEvent.ShowNonPolygonWarning -> onNonPolygonWarningEvent(event.warningType)
                is HomeUiEvent.RefreshPage -> components.refresh()
                is HomeUiEvent.ScrollToTop -> mainPageListState.scrollToItem(0)
                is HomeUiEvent.OpenUrl -> processDeepLink(event.url, Source.MainPage, null, null)
            }
            viewModel.onEventHandled()
        }
        LaunchedEffect(components.loadState) {
            // The splash screen stays until the first page has finished loading.
            splashScreenController.setKeepOnScreenCondition(components.loadState.refresh is LoadState.Loading)
        }
    }

    /**
     * The copied text is also used as the clip label.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(text, text)
        clipboard.setPrimaryClip(clipData)
    }

    /**
     * Passing null explicitly does not trigger the MainPage default. Note that the action takes
     * promoCode before referrer, unlike this parameter order.
     */
    private fun goToFriendsPlans(
        source: Source? = Source.MainPage,
        referrer: ProductReferrer? = null,
        promoCode: String? = null
    ) {
        viewModel.dispatch(
            HomeAction.NavigateToSubscriptionFlow(
                source,
                promoCode,
                referrer
            )
        )
    }

    /**
     * Only subscription promo codes are handled here. The persistent event is acknowledged after
     * forwarding, even when promoController is null and nothing is validated.
     */
    internal fun homeBannerCarrouselPersistentUiEventHandler(event: BannerUiEvent) {
        if (event is BannerUiEvent.ActiveSubscriptionPromoCode) {
            promoController?.validateSubscriptionPromo(
                event.promocode,
                event.source,
                event.referrer
            )
            homeBannerCarrouselViewModel.onPersistentEventHandled()
        }
    }

    /**
     * Handles one-shot carousel events. Event types not listed are ignored.
     */
    internal fun homeBannerCarrouselUiEventHandler(event: BannerUiEvent) {
        when (event) {
            is BannerUiEvent.OnBannerClick -> {
                homeBannerClickHandler(event.componentAction, event.bannerId, event.referrer)
            }

            is BannerUiEvent.ActivePromoCode -> {
                promoController?.validate(
                    event.promocode,
                    event.source,
                    event.referrer
                )
            }

            is BannerUiEvent.OpenProductDetail -> {
                // This opens product details through the router right away. navigateToProduct
                // instead dispatches to the view model, and this path carries no referrer or
                // banner id.
                router.navigateTo(
                    ProductScreens.ProductDetailsFlowScreen(
                        ProductDetailsFragment.Args(
                            event.product.id,
                            ProductSource.Home,
                        )
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Only OpenURL actions do anything. Banner URLs always use MainPage as the source and keep the
     * banner id for analytics.
     */
    private fun homeBannerClickHandler(
        action: ComponentAction?,
        bannerId: String?,
        referrer: ProductReferrer?
    ) {
        when (action) {
            is ComponentAction.OpenURL -> {
                processDeepLink(
                    deepLinkUrl = action.url,
                    source = Source.MainPage,
                    bannerId = bannerId,
                    referrer = referrer
                )
            }

            else -> {}
        }
    }

    /**
     * Every argument goes into ProductDetailsFragment.Args, and the view model performs the
     * navigation. Callers that pass null for source get null, not the Home default.
     */
    private fun navigateToProduct(
        id: String,
        source: ProductSource? = ProductSource.Home,
        collectionName: String? = "",
        recommendationType: RecommendationType? = null,
        recommendationTypeId: String? = null,
        bannerId: String? = null,
        referrer: ProductReferrer? = null
    ) {
        viewModel.dispatch(
            HomeAction.NavigateToProductDetailsScreen(
                ProductDetailsFragment.Args(
                    productId = id,
                    source = source,
                    referrer = referrer,
                    collectionName = collectionName,
                    recommendationType = recommendationType,
                    recommendationTypeId = recommendationTypeId,
                    bannerIdForAnalytics = bannerId
                )
            )
        )
    }

    private fun navigateToSubscriptionManagement(source: Source) {
        viewModel.dispatch(HomeAction.NavigateToSubscriptionInfoFragment(source))
    }

    /**
     * The callback fetches a startup banner only while the onboarding manager reports startup
     * banners as enabled.
     */
    private fun observeActivityLifecycle() {
        requireActivity().lifecycle.addObserver(
            TabBarActivityObserver {
                if (onBoardingManager.isStartupBannerEnabled()) {
                    viewModel.dispatch(HomeAction.FetchStartupBanner)
                }
            }
        )
    }

    private fun onNonPolygonWarningEvent(warningType: UpdatedQuantitiesMessageType) {
        polygonWarningsHandler(HomeAction.ShowNonPolygonWarningBottomSheet(warningType))
    }

    private fun onPolygonWarningEvent(warningType: UpdatedQuantitiesPolygonMessageType) {
        polygonWarningsHandler(HomeAction.ShowPolygonWarningBottomSheet(warningType))
    }

    /**
     * The banner joins the view model's bottom-sheet queue at HIGH priority instead of opening at
     * once. The click listener is registered right away, so a click result can be delivered
     * whenever the sheet is shown.
     */
    private fun openStartupBanner(banner: FullscreenBanner) {
        viewModel.queuedBottomSheetManager.enqueue(
            HomeScreens.FullScreenBannerScreen(FullscreenBannerFragment.Args(banner)),
            BottomSheetPriority.HIGH,
        )
        router.setResultListener("banner.click.key") {
            // A non-String result turns into the fallback string instead of failing the cast. The
            // analytics source is read from the URL's own parameter, and the captured banner's id
            // goes along with it.
            processDeepLink(
                deepLinkUrl = it as? String ?: "",
                source = DeepLinkHandler.getSourceParam(it as? String ?: ""),
                bannerId = banner.id,
                referrer = null
            )
        }
    }

    /**
     * When no activityEnvironmentRouter is attached, the current tab is null. Null does not equal
     * TabBasket, so the warning is still dispatched in that case.
     */
    private fun polygonWarningsHandler(action: HomeAction) {
        val currentActiveTab = activityEnvironmentRouter?.getCurrentTab()
        // Do not display warnings if user on Basket tab.
        if (currentActiveTab != TabBarItems.TabBasket) {
            viewModel.dispatch(action)
        }
    }

    /**
     * Runs actions coming from home components. A source passed by the caller wins, otherwise
     * OpenURL takes its source from the URL parameter.
     */
    internal fun processAction(
        action: ComponentAction,
        textProvider: StringProvider?,
        source: Source? = null,
        bannerId: String?
    ) {
        when (action) {
            is ComponentAction.Copy -> {
                copyToClipboard(action.text)
                // Copying always happens, but the confirmation snackbar appears only when a
                // StringProvider is present.
                textProvider?.let {
                    showSnackBar(
                        it.getString(StringKey.ReferralCodeCopied),
                        duration = -1
                    )
                }
            }

            is ComponentAction.OpenURL -> {
                processDeepLink(
                    deepLinkUrl = action.url,
                    source = source ?:
                        DeepLinkHandler.getSourceParam(action.url),
                    bannerId = bannerId
                )
            }

            is ComponentAction.OpenTab -> {
                // The component gives a numeric tab position, which TabBarItems maps to a tab.
                activityEnvironmentRouter?.goToTab(
                    TabBarItems.getTabByPosition(action.tabPosition)
                )
            }

            else -> Unit
        }
    }

    /**
     * Maps a URL to a DeepLinkType and routes it. referralSource replaces a null source with
     * MainPage, but some branches pass the raw, possibly null, source. For example, with source
     * null, ReferralProgram logs and routes with MainPage, while Category and Orders receive null.
     */
    private fun processDeepLink(
        deepLinkUrl: String,
        source: Source? = null,
        bannerId: String?,
        referrer: ProductReferrer? = null
    ) {
        val referralSource = source ?: Source.MainPage
        val uri = Uri.parse(deepLinkUrl)
        val deepLinkType = DeepLinkHandler.getDeepLinkType(uri)
        when (deepLinkType) {
            is DeepLinkType.Category -> {
                categoryRouter?.goToCategory(deepLinkType.categoryId, source, referrer)
            }

            is DeepLinkType.Product -> {
                // A null source gives a null product source here. Since the argument is passed
                // explicitly, navigateToProduct's Home default does not apply.
                navigateToProduct(
                    id = deepLinkType.productId,
                    source = source?.toProductSource(),
                    bannerId = bannerId,
                    referrer = referrer
                )
            }

            is DeepLinkType.ReferralProgram -> {
                ECommerceKit.log(ECommerceEvent.InfoReferral(referralSource))
                referralRouter?.goToReferralProgram(referralSource, referrer)
            }

            is DeepLinkType.Friends -> {
                // The flag is set before starting the flow, so a login that finishes it can reopen
                // the plans in onLogin.
                friendsModalOpened = true
                goToFriendsPlans(source, referrer)
            }

            is DeepLinkType.Article -> {
                viewModel.dispatch(
                    HomeAction.NavigateToArticleScreen(deepLinkType.pageId, referralSource, referrer)
                )
            }

            is DeepLinkType.Collection -> {
                // Collections always get a non-null product source, because this uses
                // referralSource and not the raw source.
                goToCollection(
                    CollectionFragment.Args(
                        deepLinkType.collectionId,
                        referralSource.toProductSource(),
                        bannerId,
                        referrer
                    )
                )
            }

            is DeepLinkType.Banner -> {
                bannerRouter?.displayBanner(deepLinkType.bannerUrl)
            }

            is DeepLinkType.Orders -> {
                orderHistoryRouter?.openOrderHistory(source)
            }

            is DeepLinkType.Order -> {
                deepLinkType.orderId
            }

            is DeepLinkType.StoryLy -> {
                activityEnvironmentRouter?.handleActivityDeeplinks(deepLinkType)
            }

            is DeepLinkType.PayOrder -> {
                deepLinkType.orderId
            }

            is DeepLinkType.Favorites -> {
                // This logs with the raw source, which may be null, unlike Profile below.
                ECommerceKit.log(ECommerceEvent.ViewFavorites(source, referrer))
                activityEnvironmentRouter?.goToTab(TabBarItems.TabFavorites)
            }

            is DeepLinkType.FrequentlyPurchased -> {
                frequentlyPurchasedRouter?.goToFrequentlyPurchasedProducts(source, referrer)
            }

            is DeepLinkType.Discount -> {
                discountClickedRouter?.validate(deepLinkType.promoCode, referralSource, referrer)
            }

            is DeepLinkType.AddToBasket -> {
                addToBasketRouter?.addToBasket(deepLinkType.bundleId, referralSource)
            }

            is DeepLinkType.Rate -> {
                rateOrderRouter?.rateOrder(deepLinkType.rateId)
            }

            DeepLinkType.Basket -> {
                activityEnvironmentRouter?.goToCart(referralSource, referrer)
            }

            DeepLinkType.Catalog -> {
                // Here the tab switch happens before the analytics log, and the log gets the raw
                // source.
                activityEnvironmentRouter?.goToTab(TabBarItems.TabCatalog)
                ECommerceKit.log(ECommerceEvent.ViewCatalogueSearch(source, referrer))
            }

            DeepLinkType.Profile -> {
                ECommerceKit.log(ECommerceEvent.ViewPersonalAccount(referralSource, referrer))
                activityEnvironmentRouter?.goToTab(TabBarItems.TabProfile)
            }

            DeepLinkType.ProfileInfo -> {
                // Profile info falls back to the Profile source, not MainPage. It receives the
                // current login state read synchronously from the view model.
                profileInfoRouter?.openProfileInfo(
                    viewModel.isLoggedIn.value,
                    source ?: Source.Profile
                )
            }

            DeepLinkType.FriendsSettings -> {
                navigateToSubscriptionManagement(referralSource)
            }

            DeepLinkType.Cart -> {
                activityEnvironmentRouter?.goToCart(referralSource, referrer)
            }

            DeepLinkType.Auth -> {
                authRouter?.goToAuthFlow(source, false)
            }

            else -> {
                // Reached for deep links with no specific handler; routing checks substrings of
                // the full URL string, and the in-app web view checks the parsed host.
                val url = uri.toString()

                // Any other zenleria.kz link is dropped here; only the arbuzhai.zenleria.kz host opens
                // in the in-app web view, and all non-zenleria URLs go to an external handler.
                if (url.contains("zenleria.kz")) {
                    if (uri.host == "arbuzhai.zenleria.kz") {
                        router.navigateTo(Screens.ZenleriaWebViewScreen(ZenleriaWebViewFragment.Args(url)))
                    }
                    return
                }

                openExternalUrl(url)
            }
        }
    }

    // region Router impl
    override fun goToArticle(id: String, source: Source?) {
        // Router entry points do not carry a referrer, so the article opens with null.
        viewModel.dispatch(HomeAction.NavigateToArticleScreen(id, source, null))
    }

    override fun goToAuthFlow(source: Source?, openFriendsPlan: Boolean) {
        // Marking the flag here lets onLogin reopen the plans when the auth flow was asked to open
        // them.
        friendsModalOpened = true
        viewModel.dispatch(HomeAction.AuthScreenEvent(AuthFlowFragment.Args(source, openFriendsPlan)))
    }

    override fun goToCollection(args: CollectionFragment.Args) {
        viewModel.dispatch(HomeAction.OpenProductCollectionEvent(args))
    }

    override fun goToSubscriptionManagement(source: Source?) {
        viewModel.dispatch(HomeAction.NavigateToSubscriptionInfoFragment(source))
    }

    /**
     * Adapts the interface's argument order to goToFriendsPlans, which takes referrer before
     * promoCode.
     */
    override fun goToSubscriptionPlans(source: Source?, promoCode: String?, referrer: ProductReferrer?) {
        goToFriendsPlans(source, referrer, promoCode)
    }
    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Safe casts leave a router null when the host does not implement it, so each later ?.
        // call does nothing instead of crashing.
        promoController = context as? DiscountClickedRouter
        searchRouter = context as? SearchRouter
        referralRouter = context as? ReferralRouter
        cashbackNotificationRouter = context as? FreedomCashbackNotificationRouter

        // The activity observer is registered from onAttach, so it is added each time this
        // fragment attaches.
        observeActivityLifecycle()
    }

    override fun onLogin(openFriendsPlan: Boolean) {
        // A reload plus SetAddress refresh the home content for the signed-in account.
        viewModel.dispatch(HomeAction.Reload)
        viewModel.dispatch(HomeAction.SetAddress)
        // The plans reopen only when home started the flow and the login asked for it. The flag is
        // cleared first, so this happens once.
        if (friendsModalOpened && openFriendsPlan) {
            friendsModalOpened = false
            goToFriendsPlans()
        }
    }

    override fun onLogout() {
        // A reload plus ResetAddress drop the signed-in account's address from the home state.
        viewModel.dispatch(HomeAction.Reload)
        viewModel.dispatch(HomeAction.ResetAddress)
    }

    override fun onPause() {
        // Clearing the flag here means a later login reopens plans only if no pause happened after
        // the flow began.
        friendsModalOpened = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Every resume logs a main-page view with TabBar as the source, whichever way the user
        // arrived.
        ECommerceKit.log(ECommerceEvent.ViewMainPage(HomeSource.TabBar))
        viewModel.dispatch(HomeAction.OnResume)
    }

    /**
     * A store change reloads all home content.
     */
    override fun onStoreChanged() {
        viewModel.dispatch(HomeAction.Reload)
    }

    override fun onTabReselected() {
        // Reselecting the tab scrolls through the view model, which reaches the list through the
        // ScrollToTop ui event.
        viewModel.onScrollToTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener is keyed by a request key. A missing product id ends the listener early
        // without navigating.
        setFragmentResultListener("resultProductClicked") { _, bundle ->
            val productClicked = bundle.getString("keyProductClicked") ?: return@setFragmentResultListener
            navigateToProduct(
                id = productClicked,
                source = ProductSource.Home,
                collectionName = "",
                recommendationType = RecommendationType.ZENLERIA_CHEF
            )
        }
        setFragmentResultListener("keyFriends") { _, bundle ->
            val source = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("keyFriends", Source::class.java)
            } else {
                bundle.getParcelable<Source>("keyFriends")
            }
            // A missing Source means no navigation. A present one replaces goToFriendsPlans'
            // MainPage default.
            source?.let { goToFriendsPlans(it) }
        }
        setFragmentResultListener("keyProductDetails") { _, bundle ->
            val productDetails = bundle.getString("keyProductDetails")
            productDetails?.let { openProduct(it, Source.MessagesPromo) }
        }
        setFragmentResultListener("keyCollection") { _, bundle ->
            val collection = bundle.getString("keyCollection") ?: return@setFragmentResultListener
            goToCollection(
                CollectionFragment.Args(
                    collection,
                    Source.MessagesPromo.toProductSource(),
                )
            )
        }
        setFragmentResultListener("keyArticle") { _, bundle ->
            val articleId = bundle.getString("keyArticle") ?: return@setFragmentResultListener
            goToArticle(id = articleId, source = Source.MessagesPromo)
        }
        setFragmentResultListener("keyReferral") { _, bundle ->
            val source = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("keyReferral", Source::class.java)
            } else {
                bundle.getParcelable<Source>("keyReferral")
            }
            // Unlike the friends results, a null source is still passed to the referral router.
            referralRouter?.goToReferralProgram(source)
        }
        setFragmentResultListener("key.friends.source") { _, bundle ->
            val source = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("key.friends.source", Source::class.java)
            } else {
                bundle.getParcelable<Source>("key.friends.source")
            }
            source?.let { goToSubscriptionManagement(it) }
        }
        collectInScope(viewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> showAlcoAlert(event.product, event.quantity)
            }
        }
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        // filterNotNull drops null notifications.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.freedomCashbackNotification.filterNotNull().collect(HomeFragmentOnViewCreatedClosure9x1(this@HomeFragment))
        }
        collectInScope(homeBannerCarrouselViewModel.uiEvent, HomeFragmentOnViewCreatedClosure10(this))
        collectInScope(homeBannerCarrouselViewModel.persistentUiEvent, HomeFragmentOnViewCreatedClosure11(this))
    }

    // region MessagesRouter
    override fun openMessages(sectionType: MessageSection.SectionType) {
        val messageInfo = MessageInfo(
            "",
            false,
            sectionType
        )
        // Opens messages through the router directly, with the requested section type, without
        // going through the view model.
        router.navigateTo(Screens.MessagesScreen(messageInfo))
    }
    // endregion

    // region ProductRouter
    override fun openProduct(productId: String, source: Source?) {
        // A null source gives a null product source, so the Home default in navigateToProduct does
        // not apply.
        navigateToProduct(
            id = productId,
            source = source?.toProductSource(),
        )
    }
    // endregion

    override fun refreshHome() {
        // External refresh requests reload only recommendations, not the full Reload done on login
        // or store change.
        viewModel.dispatch(HomeAction.LoadRecommendations)
    }

    override fun showErrorSnackBar() {
        // This public overload goes through the view model. The snackbar itself is shown by the
        // private overload below when HomeContent receives HomeUiEvent.ShowErrorSnackBar.
        viewModel.dispatch(HomeAction.ShowErrorSnackBar)
    }

    private fun showErrorSnackBar(textProvider: StringProvider) {
        showSnackBar(
            textProvider.getString(StringKey.ErrorOccurredMessage),
            duration = -1,
            type = SnackBarType.Error
        )
    }

    //region product alco alert
    private fun showAlcoAlert(product: Product, quantity: Double) {
        // The first callback updates the product to the requested quantity. The second removes it.
        // Both are tagged with the Home product source.
        val alert = AlcoProductAlert(
            {
                viewModel.dispatch(
                    HomeAction.UpdateProduct(
                        product,
                        quantity,
                        ProductSource.Home,
                    )
                )
            },
            {
                viewModel.dispatch(
                    HomeAction.RemoveProduct(
                        product,
                        ProductSource.Home
                    )
                )
            }
        )
        // showNow commits at once on the child fragment manager, so the alert is attached before
        // this method returns.
        alert.showNow(childFragmentManager, alert.tag)
    }
    //endregion
}
