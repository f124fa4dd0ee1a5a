/*
 * Keeps each tab's flow as a tagged fragment in one container above a Compose bottom bar, and
 * switches tabs by detaching the shown flow and attaching or adding the target, so every tab keeps
 * its own stack. Router calls, deep links and view-model flows all end in goToTab. goToTab records
 * the tab in TabBarViewModel, commits the swap at once and holds the follow-up until the target
 * flow resumes. The follow-up then either dispatches an EventType through EventBroadcaster or
 * calls the first matching router fragment in the tree. Sign-in, store and subscription changes
 * drop the hidden tabs, so those tabs start again when next shown. The navigator is attached only
 * between onResumeFragments and onPause.
 */
package kz.zenleria.arbuzkz.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kz.zenleria.analyticskit.deeplink.DeeplinkComposition
import kz.zenleria.analyticskit.deeplink.engine.AppsFlyerDeeplinkEngine
import kz.zenleria.analyticskit.deeplink.engine.InternalDeeplinkEngine
import kz.zenleria.analyticskit.deeplink.engine.Link
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.ZenleriaWebViewFragment
import kz.zenleria.arbuzkz.core.android.appIcon.AppIcons
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.di.BuildConfigKey
import kz.zenleria.arbuzkz.home.domain.entity.FreedomCashbackNotification
import kz.zenleria.arbuzkz.home.domain.usecase.SaveDiscountUseCase
import kz.zenleria.arbuzkz.home.domain.usecase.ValidateDiscountUseCase
import kz.zenleria.arbuzkz.main.dialog.DiscountDialogFragment
import kz.zenleria.arbuzkz.main.dialog.UpdateApplicationAlertBottomSheet
import kz.zenleria.arbuzkz.main.entity.DiscountDialogLauncher
import kz.zenleria.arbuzkz.main.shortcuts.ZenleriaRuntimeShortcuts
import kz.zenleria.arbuzkz.messages.presentation.OnMessagesReadListener
import kz.zenleria.arbuzkz.order.rate.presentation.OrderRateFragment
import kz.zenleria.arbuzkz.order.success.OnOrderConfirmedListener
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.screens.ActivityScreens
import kz.zenleria.arbuzkz.screens.HomeScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.store.domain.OnStoreChangedListener
import kz.zenleria.arbuzkz.subscription.OnSubscriptionUpdateListener
import kz.zenleria.arbuzkz.welcome.navigation.OnboardingScreens
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import unnamed.AppTheme
import unnamed.BaseActivity
import unnamed.BaseFlowFragment
import unnamed.Router
import com.github.terrakok.cicerone.NavigatorHolder

/**
 * The launcher: hosts the five tab flows (one fragment each, kept while another tab is shown) above
 * the bottom bar, the app router's navigator, the splash screen, deep links and the prompts the
 * start-up checks ask for. Fragments reach it through the router interfaces it implements (cast in
 * FlowItemFragment.onAttach); requests for another tab switch to that tab first and hand the
 * request to its flow once the flow is resumed.
 */
class TabBarActivity : BaseActivity(),
    SplashScreenController by SplashScreenControllerImpl(),
    ActivityEnvironmentRouter,
    AddToBasketRouter,
    AuthRouter,
    BannerRouter,
    CategoryRouter,
    CollectionRouter,
    DiscountClickedRouter,
    FreedomCashbackNotificationRouter,
    FrequentlyPurchasedRouter,
    OrderRouter,
    OrderHistoryRouter,
    ProfileInfoRouter,
    RateApplicationRouter,
    RateOrderRouter,
    SearchRouter,
    ReferralRouter,
    BackButtonDelegate,
    OnAuthStateChangedListener,
    OnStoreChangedListener,
    OnOrderConfirmedListener,
    OnMessagesReadListener,
    OnSubscriptionUpdateListener {

    /**
     * Initialized with LazyThreadSafetyMode.NONE, so there is no locking: first reads from two
     * threads at once could each build an instance. Every read here is on the main thread.
     */
    internal val viewModel: TabBarViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        TabBarActivitySpecialInlinedViewModelDefaultClosure(this, null, null, null),
    )
    /**
     * Decides in onCreate whether onboarding comes first, and is passed to the review prompt in
     * askToRate.
     */
    private val onBoardingManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        TabBarActivitySpecialInlinedInjectDefaultClosure2(this, null, null),
    )
    /**
     * Read only when deeplinkComposition is first built, to feed the internal engine.
     */
    private val internalLinks: List<Link> by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        TabBarActivitySpecialInlinedInjectDefaultClosure(this, named(INTERNAL_LINKS), null),
    )
    /**
     * The scheme every runtime shortcut's link is built with in setupShortcuts.
     */
    private val deeplinkScheme: String by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        TabBarActivitySpecialInlinedInjectDefaultClosure3(this, named(BuildConfigKey.DEEPLINK_SCHEME), null),
    )
    /**
     * Holds this activity's navigator only from onResumeFragments until onPause.
     */
    private val navigatorHolder: NavigatorHolder by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        TabBarActivitySpecialInlinedInjectDefaultClosure4(this, null, null),
    )
    private val router: Router by inject()
    private val validateDiscountUseCase: ValidateDiscountUseCase by inject()
    private val saveDiscountUseCase: SaveDiscountUseCase by inject()

    /**
     * Works on the same container the tab flows live in, so screens the router opens replace or
     * stack over the shown flow there.
     */
    private val navigator by lazy { ZenleriaNavigator(this, R.id.tab_bar_container) }

    /**
     * Engines are added in this order, internal links first. It observes the activity lifecycle
     * (see onCreate) and is subscribed again for each new intent.
     */
    val deeplinkComposition: DeeplinkComposition by lazy {
        DeeplinkComposition(this).addEngine(InternalDeeplinkEngine(internalLinks))
            .addEngine(AppsFlyerDeeplinkEngine())
    }

    private val eventBroadcaster by lazy {
        // The fragment manager is passed as a lambda, so it is read at each dispatch rather than
        // when the broadcaster is built.
        EventBroadcaster({ supportFragmentManager }, lifecycleScope, TabBarActivityEventBroadcasterClosure2x2(this))
    }

    /**
     * While set, it receives every back press ahead of the flows and tab logic in
     * backPressedCallback.
     */
    override var onBackPressedListener: OnBackPressedListener? = null

    /**
     * Assigned in createContentView during onCreate; using setBottomNavigationVisible before that
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var bottomBar: View

    /**
     * Screen keys of all tabs, which are also their fragment tags. goToTab uses them to tell tab
     * flows, which it detaches, from other fragments in the container, which it removes.
     */
    private val tabKeys = TabBarItems.entries.map { it.screen().screenKey }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate and before any content view is set.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Hands the splash screen and this lifecycle scope to the delegated
        // SplashScreenController.
        initialSplashScreen(splashScreen, lifecycleScope)
        val root = createContentView()
        setContentView(root)
        ViewCompat.setOnApplyWindowInsetsListener(root, ZenleriaApplyWindowsInsetListener())
        // Registered as an observer, so the composition follows the activity's lifecycle events
        // from here on.
        lifecycle.addObserver(deeplinkComposition)
        // Non-recursive, so only fragments of the activity's own manager (the tab flows and other
        // container fragments) trigger the visibility check.
        supportFragmentManager.registerFragmentLifecycleCallbacks(bottomBarVisibilityCallbacks, false)
        // Bound to this activity as lifecycle owner, so the callback is active only while the
        // activity is started and goes away when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Started once per creation. Each call launches its own coroutines, so a second call would
        // collect every flow twice.
        setupCollectors()
        subscribeForDeeplink()
        handleAppIconChange()

        // Null only on a fresh start. After recreation the fragment manager restores the flows
        // itself, and a new root or tab here would stack on top of them.
        if (savedInstanceState == null) {
            if (onBoardingManager.shouldShowOnBoarding()) {
                router.newRootScreen(OnboardingScreens.OnboardingFlowScreen)
            } else {
                // Uses goToTab's default completion; the Home flow is added under its screen key.
                goToTab(TabBarItems.TabHome)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent the activity's intent stays the one it was launched with, so the
        // resubscribe below would not see the new link.
        setIntent(intent)
        deeplinkComposition.subscribe()
    }

    override fun onResumeFragments() {
        // Set before the fragments resume, so a resumed flow puts its own navigator in place.
        navigatorHolder.setNavigator(navigator)
        super.onResumeFragments()
    }

    override fun onPause() {
        // Removed before super.onPause, so router commands are not applied to this activity while
        // it is paused.
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    private fun createContentView(): View {
        val root = LinearLayout(this).apply {
            id = R.id.tab_bar_root
            // Vertical, so the container sits above the bar.
            orientation = LinearLayout.VERTICAL
        }
        val container = FragmentContainerView(this).apply { id = R.id.tab_bar_container }
        // Height 0 with weight 1 gives the container all space the bar leaves. When the bar is
        // GONE, the container fills the screen.
        root.addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        bottomBar = ComposeView(this).apply {
            // The bar redraws whenever bottomNavigationState emits, which includes the badges and
            // the selected tab.
            setContent {
                AppTheme {
                    val state by viewModel.bottomNavigationState.collectAsState()
                    BottomNavigationContent(state, TabBarActivityOnCreateClosure2x1x1(this@TabBarActivity))
                }
            }
        }
        root.addView(bottomBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    // region Tabs

    /** The bottom bar's tap: the selected tab again tells its flow (scroll up or refresh). */
    fun onNavigationItemSelected(item: TabBarItems) {
        // Compared before goToTab, because goToTab reports the new tab to the view model.
        if (item == getCurrentTab()) {
            // Only added fragments are searched, and hidden tabs are detached, so only the shown
            // tab's handlers hear the reselect.
            findFragments(TabIconReselectHandler::class.java).forEach { it.onTabReselected() }
        }
        goToTab(item)
    }

    /**
     * This is the view model's value, which goToTab sets before the swap commits, so it can name a
     * tab whose flow has not resumed yet.
     */
    override fun getCurrentTab(): TabBarItems = viewModel.currentTab.value

    /**
     * Shows [tab]'s flow (made on first use, kept detached while another tab is shown) and runs
     * [onNavigationComplete] when that flow is resumed.
     */
    override fun goToTab(tab: TabBarItems, onNavigationComplete: () -> Unit) {
        val screen = tab.screen()
        val manager = supportFragmentManager
        // Reported first, so the bar's selection changes even when the target is already on
        // screen.
        viewModel.onTabSelected(tab)
        val target = manager.findFragmentByTag(screen.screenKey)
        // Already shown and resumed: no transaction, and the follow-up runs synchronously before
        // this returns.
        if (target != null && target.isResumed && !target.isDetached) {
            onNavigationComplete()
            return
        }
        // Registered before the commit, so the resume the commit triggers is not missed. If the
        // activity is not resumed yet (for example from onCreate), the follow-up waits until it
        // is.
        manager.registerFragmentLifecycleCallbacks(
            TabBarActivityGoToTabLambdaInlinedExecuteWhenTabFlowIsResumedClosure17x1(screen, onNavigationComplete, manager),
            false,
        )
        val transaction = manager.beginTransaction()
        // Every other container fragment goes: tab flows are detached and keep their state,
        // anything else (such as the onboarding flow) is removed. Example: going from Home to
        // Catalog the first time detaches Home and adds Catalog.
        manager.fragments
            .filter { it.id == R.id.tab_bar_container && it.tag != screen.screenKey }
            .forEach { if (it.tag in tabKeys) transaction.detach(it) else transaction.remove(it) }
        if (target == null) {
            // The screen key is the tag, which is how findFragmentByTag finds this flow on the
            // next switch.
            transaction.add(R.id.tab_bar_container, screen.createFragment(manager.fragmentFactory), screen.screenKey)
        } else {
            transaction.attach(target)
        }
        // Runs synchronously, so callers see the new tab at once. It does not throw after state is
        // saved, but a swap made then can be lost on recreation.
        transaction.commitNowAllowingStateLoss()
    }

    override fun goToCart(source: Source?, referrer: ProductReferrer?) {
        // The CartOpened event is sent only once the Basket flow is resumed, so that flow's
        // fragments are in the tree to receive it.
        goToTab(TabBarItems.TabBasket) { eventBroadcaster.dispatch(EventType.CartOpened(source, referrer)) }
    }

    fun setBottomNavigationVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the weighted container takes over the freed height.
        bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private val bottomBarVisibilityCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            // Only flows directly in the container decide. Dialogs and other fragments leave the
            // bar as it was.
            if (f.id == R.id.tab_bar_container && f is BaseFlowFragment) {
                setBottomNavigationVisible(f.isShowingBottomNavigation)
            }
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Checked in this order: the listener, then the shown flow's inner stack, then a jump
            // to Home, then finishing. Example: on Catalog with an empty stack, back goes to Home;
            // pressed again on Home, it finishes the activity.
            val listener = onBackPressedListener
            val flow = supportFragmentManager.fragments
                .lastOrNull { it.id == R.id.tab_bar_container && it.isVisible } as? BaseFlowFragment
            when {
                listener != null -> listener.onBackPressed()
                // Only when the flow has child entries to pop. Otherwise a non-Home tab falls
                // through to Home.
                flow != null && flow.childFragmentManager.backStackEntryCount > 0 -> flow.onBackPressed()
                getCurrentTab() != TabBarItems.TabHome -> goToTab(TabBarItems.TabHome)
                else -> finish()
            }
        }
    }

    /** The fragments of the tree that implement [kClass], searched as EventBroadcaster does. */
    private fun <T : Any> findFragments(kClass: Class<T>, fragments: List<Fragment> = supportFragmentManager.fragments): List<T> =
        fragments.flatMap { fragment ->
            if (kClass.isInstance(fragment)) listOf(kClass.cast(fragment)!!)
            else findFragments(kClass, fragment.childFragmentManager.fragments)
        }

    // endregion

    // region Collectors

    private fun <T> Flow<T>.collectStarted(action: (T) -> Unit) {
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts when it starts again, so
            // toasts, dialogs and shortcut changes only happen while started.
            repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
        }
    }

    private fun setupCollectors() {
        viewModel.shortcutsFlow.collectStarted(TabBarActivitySetupCollectorsClosure(this))
        viewModel.basketBadgeFlow.collectStarted(TabBarActivitySetupCollectorsClosure2(this))
        viewModel.profileBadgeFlow.collectStarted(TabBarActivitySetupCollectorsClosure3(this))
        viewModel.updateAlertFlow.collectStarted(TabBarActivitySetupCollectorsClosure4(this))
        viewModel.rateIdFlow.collectStarted(TabBarActivitySetupCollectorsClosure5(this))
        viewModel.environmentFlow.collectStarted(TabBarActivitySetupCollectorsClosure6(this))
        viewModel.basketQuantitiesMessageFlow.collectStarted(TabBarActivitySetupCollectorsClosure7(this))
    }

    fun setupShortcuts(enabled: Boolean) {
        // Disabling removes all dynamic shortcuts for the app and creates none.
        if (!enabled) return ShortcutManagerCompat.removeAllDynamicShortcuts(applicationContext)
        ZenleriaRuntimeShortcuts.entries.forEach {
            // One shortcut per enum entry, each built with the deep-link scheme.
            ZenleriaRuntimeShortcuts.shortCutCreator(it, applicationContext, deeplinkScheme)
        }
    }

    /** The badges are drawn from the view model's navigation state; nothing else to update. */
    fun updateBasketBadge(count: Int) = Unit

    fun updateProfileBadge(count: Int) = Unit

    fun showAlert(alert: TabBarViewModel.UpdateAlert) {
        // The listener is set before the sheet opens, so its update button leads to the app store.
        router.setResultListener(UpdateApplicationAlertBottomSheet.ON_UPDATE_CLICKED) {
            router.navigateTo(ActivityScreens.AppStore)
        }
        // The update sheet opens through the view model, with no tab switch.
        viewModel.navigate(HomeScreens.UpdateApplicationScreen(UpdateApplicationAlertBottomSheet.Args(alert)))
    }

    /**
     * The same dialog a rate deep link opens.
     */
    fun openRate(rateId: String) = rateOrder(rateId)

    fun environmentChangedToast(environment: String) {
        // Shown each time environmentFlow emits a name while the activity is started.
        Toast.makeText(this, "Environment: $environment", Toast.LENGTH_LONG).show()
    }

    fun basketQuantitiesMessageOnCollect(message: String) {
        // Shows each message basketQuantitiesMessageFlow emits while started.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // endregion

    // region Deep links

    private fun subscribeForDeeplink() {
        // Subscribed here once per creation and again from onNewIntent.
        deeplinkComposition.subscribe()
        lifecycleScope.launch(block = TabBarActivitySubscribeForDeeplinkClosure1x1x1(this))
    }

    /** Opens a deep link once onboarding is over (its promo code is applied by the onboarding flow). */
    fun checkDeeplinkWithOnBoardingPromoCode(url: String) {
        // Blank links are dropped. Anything else goes through the same routing as other deep
        // links.
        if (url.isBlank()) return
        handleDeeplink(url)
    }

    private fun handleDeeplink(url: String) {
        // Every route below is tagged with Source.Deeplink for analytics.
        val source = Source.Deeplink
        // Several types share a route: Basket and Cart both open the cart, and OrderWithWaiting
        // and PayOrder both open the order with payment completion first. Types not listed fall
        // back to the Home tab.
        when (val type = DeepLinkHandler.getDeepLinkType(Uri.parse(url))) {
            is DeepLinkType.Category -> goToCategory(type.categoryId, source)
            is DeepLinkType.Collection -> goToCollection(CollectionFragment.Args(type.collectionId))
            is DeepLinkType.AddToBasket -> addToBasket(type.bundleId, source)
            is DeepLinkType.Basket, is DeepLinkType.Cart -> goToCart(source)
            is DeepLinkType.Catalog -> goToTab(TabBarItems.TabCatalog)
            is DeepLinkType.Favorites -> goToTab(TabBarItems.TabFavorites)
            is DeepLinkType.Profile -> goToTab(TabBarItems.TabProfile)
            is DeepLinkType.ProfileInfo -> openProfileInfo(true, source)
            is DeepLinkType.FrequentlyPurchased -> goToFrequentlyPurchasedProducts(source)
            is DeepLinkType.Orders -> openOrderHistory(source)
            is DeepLinkType.Order -> openOrder(type.orderId)
            is DeepLinkType.OrderWithWaiting -> openOrder(type.orderId, true)
            is DeepLinkType.PayOrder -> openOrder(type.orderId, true)
            is DeepLinkType.Rate -> rateOrder(type.rateId)
            is DeepLinkType.ReferralProgram -> goToReferralProgram(source)
            is DeepLinkType.Discount -> validate(type.promoCode, source)
            is DeepLinkType.Article -> goToTab(TabBarItems.TabHome) {
                // Dispatched once the Home flow is resumed, like the other Home-tab events below.
                eventBroadcaster.dispatch(EventType.OpenArticle(type.pageId, source))
            }
            is DeepLinkType.Banner -> displayBanner(type.bannerUrl)
            is DeepLinkType.Messages -> goToTab(TabBarItems.TabHome) {
                eventBroadcaster.dispatch(EventType.OpenMessages(type.sectionName))
            }
            is DeepLinkType.Friends -> goToTab(TabBarItems.TabHome) {
                eventBroadcaster.dispatch(EventType.OpenSubscription(source, type.promoCode, null))
            }
            is DeepLinkType.Auth -> goToAuthFlow(source, false)
            is DeepLinkType.Product -> goToTab(TabBarItems.TabHome) {
                // Goes to the first ProductRouter fragment. If the tree has none, the link only
                // switches to Home.
                findFragments(ProductRouter::class.java).firstOrNull()?.openProduct(type.productId, source)
            }
            is DeepLinkType.FriendsSettings -> goToTab(TabBarItems.TabHome) {
                eventBroadcaster.dispatch(EventType.OpenSubscriptionManagement(source))
            }
            is DeepLinkType.StoryLy -> handleActivityDeeplinks(type)
            else -> goToTab(TabBarItems.TabHome)
        }
    }

    /**
     * Only StoryLy links are handled here, by showing Home; every other type is ignored.
     */
    override fun handleActivityDeeplinks(deepLinkType: DeepLinkType) {
        when (deepLinkType) {
            is DeepLinkType.StoryLy -> goToTab(TabBarItems.TabHome)
            else -> Unit
        }
    }

    // endregion

    // region App icon

    /**
     * The backend's AppIconName toggle picks the launcher icon (a seasonal alias or the usual one);
     * an empty or unknown name keeps the icon as it is.
     */
    private fun handleAppIconChange() {
        // Collected only while started. A name that matches no AppIcons value does nothing.
        viewModel.appIconNameFlow.collectStarted { name ->
            AppIcons.entries.firstOrNull { it.value == name }?.let(TabBarActivityHandleAppIconChangeClosure1x2x1(this))
        }
    }

    fun onAppIconChange(newIcon: AppIcons) {
        TabBarActivityOnAppIconChangeInlinedSetResultListenerClosure(newIcon, this).onResult(Unit)
    }

    // endregion

    // region Routers

    override fun addToBasket(bundleId: String, source: Source) {
        // Launched in lifecycleScope, so the work is cancelled if the activity is destroyed first.
        lifecycleScope.launch(block = TabBarActivityAddToBasketClosure1x1(this, bundleId, source))
    }

    override fun goToAuthFlow(source: Source?, openFriendsPlan: Boolean) {
        // The auth flow opens from the Home tab, whichever tab asked for it.
        goToTab(TabBarItems.TabHome) { eventBroadcaster.dispatch(EventType.OpenAuthFlow(source, openFriendsPlan)) }
    }

    override fun displayBanner(url: String) {
        // Opens over the current tab, with no switch.
        viewModel.navigate(Screens.ZenleriaWebViewScreen(ZenleriaWebViewFragment.Args(url)))
    }

    override fun goToCategory(categoryId: String, source: Source?, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabCatalog) {
            // Only fragments are searched, so this activity, itself a CategoryRouter, is never
            // picked and the call cannot loop back here.
            findFragments(CategoryRouter::class.java).firstOrNull()?.goToCategory(categoryId, source, referrer)
        }
    }

    override fun goToCollection(launcher: CollectionFragment.Args) {
        // Runs the companion helper once the Home flow is resumed.
        goToTab(TabBarItems.TabHome) { goToCollectionInTab(this, launcher) }
    }

    /** The shop checks the code; one it accepts is saved for checkout, and the discount popup shows either way. */
    override fun validate(promoCode: String, source: Source, referrer: ProductReferrer?) {
        lifecycleScope.launch {
            // On failure no dialog is shown. An inactive discount is not saved but is still shown.
            validateDiscountUseCase(promoCode).onSuccess { discount ->
                if (discount.active) saveDiscountUseCase(discount)
                DiscountDialogFragment.newInstance(DiscountDialogLauncher(discount, source, referrer = referrer))
                    .show(supportFragmentManager, DiscountDialogFragment::class.java.name)
            }
        }
    }

    /** A subscription code opens the subscription plans, which apply it. */
    override fun validateSubscriptionPromo(promoCode: String, source: Source, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabHome) {
            // The code travels with the event, together with the source and referrer.
            eventBroadcaster.dispatch(EventType.OpenSubscription(source, promoCode, referrer))
        }
    }

    /**
     * The Home feed loads the notification itself (also after a sign-in started on another tab), so
     * it goes to the Home flow only while that tab is shown; switching tabs here would pull the user
     * away from where they are (e.g. the checkout after signing in from the basket).
     */
    override fun openFreedomCashbackNotification(notification: FreedomCashbackNotification?) {
        // Detached tabs are not searched, so this reaches the Home flow only while Home is shown;
        // otherwise the call does nothing.
        findFragments(FreedomCashbackNotificationRouter::class.java).firstOrNull()
            ?.openFreedomCashbackNotification(notification)
    }

    override fun goToFrequentlyPurchasedProducts(source: Source?, referrer: ProductReferrer?) {
        // The Profile tab's flow handles these order and referral events once it has resumed.
        goToTab(TabBarItems.TabProfile) {
            eventBroadcaster.dispatch(EventType.OpenFrequentlyPurchasedProducts(source, referrer))
        }
    }

    override fun openOrder(orderId: String, openCompletePaymentFirst: Boolean) {
        goToTab(TabBarItems.TabProfile) {
            // The flag asks that flow to open payment completion before the order itself.
            eventBroadcaster.dispatch(EventType.OpenOrder(orderId, openCompletePaymentFirst))
        }
    }

    override fun openOrderHistory(source: Source?) {
        goToTab(TabBarItems.TabProfile) { eventBroadcaster.dispatch(EventType.OpenOrderList(source)) }
    }

    override fun openProfileInfo(isAuthorized: Boolean, source: Source?) {
        goToTab(TabBarItems.TabProfile) {
            // Runs on the first matching fragment; with none, only the tab switch happens.
            findFragments(ProfileInfoRouter::class.java).firstOrNull()?.openProfileInfo(isAuthorized, source)
        }
    }

    override fun askToRate() {
        // Passes the onboarding manager, the app context and this activity to the review manager.
        ZenleriaReviewManager.askToRate(onBoardingManager, applicationContext, this)
    }

    override fun rateOrder(rateId: String) {
        // A dialog on the activity's manager, so it shows over whichever tab is current.
        OrderRateFragment.newInstance(rateId).show(supportFragmentManager, OrderRateFragment::class.java.name)
    }

    override fun openSearch(source: Source) {
        // The companion helper looks up the SearchRouter once Catalog is resumed.
        goToTab(TabBarItems.TabCatalog) { openSearchInTab(this, source) }
    }

    override fun goToReferralProgram(source: Source?, referrer: ProductReferrer?) {
        goToTab(TabBarItems.TabProfile) { eventBroadcaster.dispatch(EventType.OpenReferralProgram(source, referrer)) }
    }

    // endregion

    // region Listeners

    override fun onLogin(openFriendsPlan: Boolean) {
        // Hidden tabs are dropped before the event, so the event resets only the shown flow and
        // the others restart fresh when shown.
        resetHiddenTabs()
        eventBroadcaster.dispatch(EventType.LoggedIn(openFriendsPlan))
    }

    override fun onLogout() {
        // Same order on sign-out: drop the hidden tabs, then tell the shown flow.
        resetHiddenTabs()
        eventBroadcaster.dispatch(EventType.LoggedOut)
    }

    override fun onStoreChanged() {
        // A store change also drops hidden tabs before the shown flow is told.
        resetHiddenTabs()
        eventBroadcaster.dispatch(EventType.StoreUpdated)
    }

    /**
     * The order exists while its payment may still run on the checkout's processing screen: the Home
     * feed refreshes where it is shown, with no tab switch (RefreshHome's), which would detach the
     * Basket tab holding a checkout opened there and lose its payment result.
     */
    override fun onOrderConfirmed() {
        // Every RefreshHomeRouter in the shown tree refreshes, so with another tab shown there may
        // be none.
        findFragments(RefreshHomeRouter::class.java).forEach { it.refreshHome() }
    }

    override fun onMessagesRead(unreadMessagesCount: Int) {
        // The unread count becomes the Profile badge through the view model's state.
        viewModel.setProfileBadge(unreadMessagesCount)
    }

    override fun onSubscriptionUpdated() {
        // RefreshHome is dispatched from the callback handed to the view model, whenever the view
        // model calls it.
        viewModel.onSubscriptionUpdated { eventBroadcaster.dispatch(EventType.RefreshHome) }
    }

    /**
     * The tabs not shown are detached, so EventBroadcaster (which walks the manager's added fragments)
     * resets only the shown tab's stack; the others' flows are dropped here and start anew at their
     * first screen when next shown (a detached flow's saved stack can't be popped).
     */
    private fun resetHiddenTabs() = tabKeys.mapNotNull { supportFragmentManager.findFragmentByTag(it) }
        .filter { it.isDetached }.takeIf { it.isNotEmpty() }?.let { hidden ->
            supportFragmentManager.beginTransaction().apply { hidden.forEach { remove(it) } }.commitNowAllowingStateLoss()
        }

    // endregion

    companion object {
        /** Koin name of the `List<Link>` of the app's own deep-link hosts. */
        const val INTERNAL_LINKS = "internal_links"

        fun openSearchInTab(activity: TabBarActivity, source: Source) {
            // In the companion but still able to reach the private findFragments. Only the first
            // SearchRouter found is used.
            activity.findFragments(SearchRouter::class.java).firstOrNull()?.openSearch(source)
        }

        fun goToCollectionInTab(activity: TabBarActivity, args: CollectionFragment.Args) {
            // Does nothing if no CollectionRouter fragment is in the shown tree.
            activity.findFragments(CollectionRouter::class.java).firstOrNull()?.goToCollection(args)
        }
    }
}
