/*
 * Backs the profile menu screen. It keeps a UserInfo state mapped from the user flow, four
 * TabState flows for the header, orders, bonus and articles sections, a nullable list for the
 * multi-review section, and a refreshing flag. loadItems marks the four sections Loading and
 * launches one coroutine per section; each coroutine replaces its flow with Content or Error when
 * its use case returns. A combine in init lowers the refreshing flag once the sections that count
 * for the current login state have left Loading. UI events enter through dispatch, and the private
 * helpers either dispatch a narrower action or call the router, sometimes registering a result
 * listener first so a returning screen can trigger a reload or a follow-up navigation.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.checkout.presentation.paymentmethods.CheckoutFreedomCashbackInfoFragment
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackBanner
import kz.zenleria.arbuzkz.freedom.domain.usecase.UpdateFreedomCashbackForUserUseCase
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.usecase.GetFriendsDiscountUseCase
import kz.zenleria.arbuzkz.messages.domain.entity.MessageSection
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.order.list.OrdersFragment
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.profile.articles.domain.entity.Article
import kz.zenleria.arbuzkz.profile.articles.domain.usecase.GetArticlesUseCase
import kz.zenleria.arbuzkz.profile.articles.presentation.ArticleWebFragment
import kz.zenleria.arbuzkz.profile.details.domain.usecase.RefreshProfileUseCase
import kz.zenleria.arbuzkz.profile.details.presentation.ProfileInfoFragment
import kz.zenleria.arbuzkz.profile.freedom.domain.GetFreedomCashbackBannerUseCase
import kz.zenleria.arbuzkz.profile.frequentproducts.presentation.FrequentProductsFragment
import kz.zenleria.arbuzkz.profile.menu.domain.GetLastOrderUseCase
import kz.zenleria.arbuzkz.profile.menu.domain.entity.UserInfo
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ArticlesComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBonusComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderItemType
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileOrdersComponent
import kz.zenleria.arbuzkz.profile.referral.domain.usecase.GetReferralUseCase
import kz.zenleria.arbuzkz.profile.referral.presentation.ReferralProgramFragment
import kz.zenleria.arbuzkz.reviews.domain.usecase.GetProductsForMultiReviewUseCase
import kz.zenleria.arbuzkz.reviews.presentation.write.WriteReviewFragment
import kz.zenleria.arbuzkz.reviews.presentation.write.model.WriteReviewBehavior
import kz.zenleria.arbuzkz.screens.ActivityScreens
import kz.zenleria.arbuzkz.screens.CheckoutScreens
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.ProfileMenuScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.screens.SubscriptionScreens
import kz.zenleria.arbuzkz.subscription.SubscriptionFlowFragment
import kz.zenleria.arbuzkz.subscription.presentation.info.SubscriptionInfoFragment
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import kz.zenleria.arbuzkz.user.domain.IsLoggedInUseCase
import kz.zenleria.arbuzkz.reviews.domain.model.ProductForMultiReview
import unnamed.CustomRouter
import unnamed.TabState
import unnamed.UiAction
import unnamed.formatPrice

class ProfileMenuViewModel(
    private val router: CustomRouter,
    private val refreshUserProfile: RefreshProfileUseCase,
    private val getArticles: GetArticlesUseCase,
    private val getLastOrder: GetLastOrderUseCase,
    private val getReferral: GetReferralUseCase,
    private val getFreedomCashbackBanner: GetFreedomCashbackBannerUseCase,
    private val getFriendsDiscount: GetFriendsDiscountUseCase,
    private val articleIdReferrer: String,
    private val updateFreedomCashbackForUserUseCase: UpdateFreedomCashbackForUserUseCase,
    private val getProductsForMultiReviewUseCase: GetProductsForMultiReviewUseCase,
    getUserUseCase: GetUserUseCase,
    isLoggedInUseCase: IsLoggedInUseCase
) : ViewModel() {

    // The user flow mapped to UserInfo
    val userInfo = ProfileMenuViewModelSpecialInlinedMapClosure(getUserUseCase.invokeFlow()).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UserInfo(isLoggedIn = isLoggedInUseCase())
    )

    /**
     * Raised only by a Refreshing load and lowered only by the combine in init; an Initial load
     * leaves it as it is.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()
    /**
     * Each section starts in TabState.Loading, so observers see placeholders until the first load
     * for that section finishes.
     */
    private val _profileHeaderComponent = MutableStateFlow<TabState>(TabState.Loading)
    val profileHeaderComponent = _profileHeaderComponent.asStateFlow()
    private val _profileOrdersComponent = MutableStateFlow<TabState>(TabState.Loading)
    val profileOrdersComponent = _profileOrdersComponent.asStateFlow()
    private val _profileBonusComponent = MutableStateFlow<TabState>(TabState.Loading)
    val profileBonusComponent = _profileBonusComponent.asStateFlow()
    private val _profileArticlesComponent = MutableStateFlow<TabState>(TabState.Loading)
    val profileArticlesComponent = _profileArticlesComponent.asStateFlow()
    /**
     * Null both before loading and when the multi-review request fails; this section is outside
     * setLoading and the refresh check.
     */
    private val _profileMultiReviewComponent = MutableStateFlow<List<ProductForMultiReview>?>(null)
    val profileMultiReviewComponent = _profileMultiReviewComponent.asStateFlow()

    init {
        // This runs before the combine below is collected, so the first emission already sees
        // every component in TabState.Loading and leaves the refreshing flag untouched.
        loadItems(loadingState = LoadingState.Initial)
        // Refreshing ends once no visible component is still loading
        combine(
            _profileHeaderComponent,
            _profileOrdersComponent,
            _profileBonusComponent,
            _profileArticlesComponent
        ) { profileHeaderComponent, profileOrdersComponent, profileBonusComponent, profileArticlesComponent ->
            if (userInfo.value.isLoggedIn) {
                // Example: with header Content, orders Error, bonus Loading and articles Content
                // the flag stays up; once bonus becomes Content or Error, the next emission
                // reaches the reset below.
                val allComponents = listOf(
                    profileHeaderComponent,
                    profileOrdersComponent,
                    profileBonusComponent,
                    profileArticlesComponent
                )
                // When signed in, all four components count, so the spinner stays until the
                // header, orders, bonus and articles have each left TabState.Loading; an error
                // state counts as finished.
                if (allComponents.any { it is TabState.Loading }) return@combine
            } else {
                // Signed out, only articles counts, and loadArticles always ends in Content, so
                // the flag drops as soon as the article request returns, whatever the other
                // sections hold.
                if (profileArticlesComponent is TabState.Loading) return@combine
            }
            // userInfo.value is read when a component changes, not observed, so a login change
            // alone does not re-run this check.
            _isRefreshing.value = false
        }.launchIn(viewModelScope)
    }

    /**
     * Single entry point for UI actions; several helpers below call it again with a narrower
     * action, so every navigation passes through this when.
     */
    fun dispatch(action: UiAction) {
        // OnRefresh reloads with the spinner flag raised, while OnUserLoggedIn reloads as Initial
        // and leaves the flag unchanged.
        when (action) {
            is ProfileMenuAction.OnArticleSelected -> openArticle(action.article)
            is ProfileMenuAction.OnHeaderItemClicked -> openHeaderItem(action.type)
            is ProfileMenuAction.OnOpenReferralClicked -> openReferral(action.source, action.referrer)
            is ProfileMenuAction.OnRefresh -> loadItems(loadingState = LoadingState.Refreshing)
            is ProfileMenuAction.OnSubscriptionClicked -> openFriendInfo()
            is ProfileMenuAction.OnUserLoggedIn -> loadItems(loadingState = LoadingState.Initial)
            is ProfileMenuAction.NavigateToAuthFlow -> navigateToAuthFlow()
            is ProfileMenuAction.NavigateToArticleScreen -> navigateToArticleScreen(action.articleId)
            is ProfileMenuAction.NavigateToReferralScreen -> navigateToReferralScreen(action.args)
            is ProfileMenuAction.NavigateToFrequentlyPurchasedScreen -> navigateToFrequentlyPurchasedScreen(action.source)
            is ProfileMenuAction.NavigateToDevelopersScreen -> navigateToDevelopersScreen()
            is ProfileMenuAction.NavigateToOrderDetailsScreen -> navigateToOrderDetailsScreen(action.args)
            is ProfileMenuAction.NavigateToMessagesScreen -> navigateToMessagesScreen()
            is ProfileMenuAction.NavigateToOrdersScreen -> navigateToOrdersScreen()
            is ProfileMenuAction.NavigateToProfileInfoScreen -> navigateToProfileInfoScreen(action.source)
            is ProfileMenuAction.NavigateToContactsScreen -> navigateToContactsScreen()
            is ProfileMenuAction.NavigateToLocaleScreen -> navigateToLocaleScreen()
            is ProfileMenuAction.NavigateToSubscriptionFlow -> navigateToSubscriptionPlans(action)
            is ProfileMenuAction.NavigateToProfileMenuFragmentToSubscriptionInfoFragment -> navigateToSubscriptionInfo()
            is ProfileMenuAction.NavigateToFreedomSuperApp -> navigateToFreedomSuperApp(action.link)
            is ProfileMenuAction.NavigateToFreedomCashbackInfoScreen -> navigateToFreedomCashbackInfoScreen(
                action
            )

            is ProfileMenuAction.NavigateToRateUnratedProducts -> navigateToRateUnratedProducts(action)
        }
    }

    /**
     * Maps each header item to its navigation action; FrequentProducts always reports
     * Source.PersonalAccount.
     */
    private fun openHeaderItem(type: ProfileHeaderItemType) {
        when (type) {
            is ProfileHeaderItemType.FrequentProducts -> dispatch(ProfileMenuAction.NavigateToFrequentlyPurchasedScreen(Source.PersonalAccount))
            is ProfileHeaderItemType.Messages -> dispatch(ProfileMenuAction.NavigateToMessagesScreen)
            is ProfileHeaderItemType.DeveloperOptions -> dispatch(ProfileMenuAction.NavigateToDevelopersScreen)
            is ProfileHeaderItemType.Language -> dispatch(ProfileMenuAction.NavigateToLocaleScreen)
        }
    }

    private fun openArticle(article: Article) {
        // The id "-1" belongs to the local contacts entry that loadArticles puts first, so it is
        // logged as a contact event and opens the contacts screen instead of the web article.
        if (article.id == "-1") {
            ECommerceKit.log(ECommerceEvent.InfoContact)
            dispatch(ProfileMenuAction.NavigateToContactsScreen)
            return
        }
        // Every other id goes to the article screen, where processArticleEvent logs any matching
        // analytics.
        dispatch(ProfileMenuAction.NavigateToArticleScreen(article.id))
    }

    private fun openReferral(source: Source?, referrer: ProductReferrer?) {
        // When referralCodeIsNotEmpty is true the referral screen opens with that code; otherwise
        // the fallback is the article whose id was injected as articleIdReferrer.
        if (userInfo.value.referralCodeIsNotEmpty) {
            dispatch(
                ProfileMenuAction.NavigateToReferralScreen(
                    ReferralProgramFragment.Args(
                        source = source,
                        referrer = referrer,
                        referralCode = userInfo.value.referralCode
                    )
                )
            )
        } else {
            dispatch(
                ProfileMenuAction.NavigateToArticleScreen(
                    articleId = articleIdReferrer
                )
            )
        }
    }

    private fun openFriendInfo() {
        // Users with isSubscriptionManagementVisible get the subscription info screen; everyone
        // else enters the subscription flow with Source.PersonalAccount.
        if (userInfo.value.isSubscriptionManagementVisible) {
            dispatch(ProfileMenuAction.NavigateToProfileMenuFragmentToSubscriptionInfoFragment())
        } else {
            dispatch(ProfileMenuAction.NavigateToSubscriptionFlow(Source.PersonalAccount))
        }
    }

    private fun navigateToReferralScreen(args: ReferralProgramFragment.Args) {
        router.navigateTo(ProfileMenuScreens.ReferralScreen(args = args))
    }

    private fun navigateToOrdersScreen() {
        // The listener is registered before navigating so a result sent back under this key is
        // caught; the let is not a null check, so any delivered result, Boolean or not, reloads
        // only the last order.
        router.setResultListener("UPDATE_PROFILE_RESULT_KEY") { result ->
            (result as? Boolean).let { loadLastOrder() }
        }
        router.navigateTo(ProfileMenuScreens.OrdersScreen(OrdersFragment.Args(Source.PersonalAccount)))
    }

    private fun navigateToOrderDetailsScreen(args: OrderDetailsFragment.Args) {
        // Signed-in users open the details directly, with the same last-order reload listener as
        // the orders list.
        if (userInfo.value.isLoggedIn) {
            router.setResultListener("UPDATE_PROFILE_RESULT_KEY") { result ->
                (result as? Boolean).let { loadLastOrder() }
            }
            router.navigateTo(ProfileMenuScreens.OrderDetailsScreen(args = args))
        } else {
            // Signed out, the auth listener is set first and then the auth flow is opened; the
            // details open only if auth reports true, and that path registers no reload listener.
            observeAuthResult {
                router.navigateTo(ProfileMenuScreens.OrderDetailsScreen(args = args))
            }
            navigateToAuthFlow()
        }
    }

    private fun navigateToFreedomCashbackInfoScreen(action: ProfileMenuAction.NavigateToFreedomCashbackInfoScreen) {
        router.navigateTo(
            CheckoutScreens.CheckoutFreedomCashbackInfoScreen(
                CheckoutFreedomCashbackInfoFragment.Args(
                    isBankClient = action.isBankClient,
                    cashbackTermsHeader = action.cashbackTermsHeader,
                    cashbackTermsDescription = action.cashbackTermsDescription,
                )
            )
        )
    }

    private fun navigateToFreedomSuperApp(link: String) {
        router.navigateTo(ActivityScreens.FreedomSuperApp(link))
    }

    private fun navigateToMessagesScreen() {
        // Opens messages with section type NONE and the other MessageInfo fields at their empty
        // and false values.
        router.navigateTo(Screens.MessagesScreen(MessageInfo("", false, MessageSection.SectionType.NONE)))
    }

    private fun navigateToFrequentlyPurchasedScreen(source: Source?) {
        router.navigateTo(
            ProfileMenuScreens.FrequentlyPurchasedScreen(
                FrequentProductsFragment.Args(source, null)
            )
        )
    }

    private fun navigateToArticleScreen(articleId: String) {
        // Analytics are logged before the screen is pushed, for every article opened through this
        // path, including the referral fallback.
        processArticleEvent(articleId)
        router.navigateTo(
            ProfileMenuScreens.ArticleScreen(
                ArticleWebFragment.Args(
                    articleId = articleId,
                    source = Source.PersonalAccount,
                    referrer = ProductReferrer.PersonalAccount
                )
            )
        )
    }

    private fun navigateToAuthFlow() {
        router.replaceScreen(AuthScreens.AuthFlowScreen(AuthFlowFragment.Args(Source.Profile)))
    }

    private fun observeAuthResult(onAuthorized: () -> Unit) {
        router.setResultListener("auth_result_key") {
            // Only a Boolean true runs onAuthorized; false, null or a value of another type is
            // ignored.
            if ((it as? Boolean) == true) {
                onAuthorized()
            }
        }
    }

    private fun navigateToRateUnratedProducts(action: ProfileMenuAction.NavigateToRateUnratedProducts) {
        router.replaceScreen(
            ProductScreens.ProductReviewsFlowBottomSheetScreen(
                WriteReviewFragment.Args(
                    behavior = WriteReviewBehavior.UnratedProducts(),
                )
            )
        )
    }

    private fun navigateToProfileInfoScreen(source: Source?) {
        router.navigateTo(ProfileMenuScreens.ProfileInfoScreen(ProfileInfoFragment.Args(source)))
    }

    private fun navigateToDevelopersScreen() {
        router.navigateTo(ProfileMenuScreens.DevelopersScreen)
    }

    private fun navigateToContactsScreen() {
        router.navigateTo(ProfileMenuScreens.ContactsScreen)
    }

    private fun navigateToLocaleScreen() {
        router.navigateTo(ProfileMenuScreens.LocaleScreen)
    }

    private fun navigateToSubscriptionPlans(action: ProfileMenuAction.NavigateToSubscriptionFlow) {
        // The source comes from the action, so the caller decides how the subscription flow entry
        // is attributed.
        router.replaceScreen(SubscriptionScreens.SubscriptionFlowScreen(SubscriptionFlowFragment.Args(action.source)))
    }

    private fun navigateToSubscriptionInfo() {
        // Always reports Source.FriendsSettings, whichever action led here.
        router.navigateTo(
            SubscriptionScreens.SubscriptionInfoScreen(
                SubscriptionInfoFragment.Args(Source.FriendsSettings)
            )
        )
    }

    private fun loadItems(loadingState: LoadingState) {
        // Both modes set the four sections to Loading; only Refreshing also raises the flag, after
        // the sections are Loading, so the combine in init keeps it up until new results replace
        // them.
        when (loadingState) {
            LoadingState.Initial -> {
                setLoading()
            }

            LoadingState.Refreshing -> {
                setLoading()
                _isRefreshing.value = true
            }
        }
        // The five loads run as separate coroutines with no ordering between them, so sections may
        // finish in any order and a second call can overlap an earlier one still in flight.
        loadUserInfo()
        loadLastOrder()
        loadBonuses()
        loadArticles()
        loadMultiReview()
    }

    /**
     * A failure becomes TabState.Error; only a non-null order is logged and published as Content,
     * so in any other case the orders section keeps its current state.
     */
    private fun loadLastOrder() = viewModelScope.launch {
        getLastOrder().also {
            if (it.exceptionOrNull() != null) {
                _profileOrdersComponent.value = TabState.Error(it.exceptionOrNull()!!)
            }
            it.getOrNull()?.let { order ->
                val id = order.id
                // Example: 12 remaining minutes gives "12"; a missing delivery state or minute
                // count gives an empty string.
                val time = order.deliveryState?.remainingMinutes?.toString() ?: ""
                val orderValue = order.status.statusText ?: ""
                // The top-level order.statusIndex is used only when the nested index converts to
                // an empty string.
                val status = order.status.statusIndex.toString().ifEmpty {
                    order.statusIndex?.toString().orEmpty()
                }
                ECommerceKit.log(
                    event = ECommerceEvent.ProfileLastOrderDetails(
                        orderId = id,
                        remainingMinutes = time,
                        statusIndex = status,
                        statusText = orderValue
                    )
                )
                _profileOrdersComponent.value = TabState.Content(data = ProfileOrdersComponent(order))
            }
        }
    }

    private fun loadUserInfo() = viewModelScope.launch {
        // The cashback update is called before the profile refresh starts.
        updateFreedomCashbackForUserUseCase()
        refreshUserProfile().also { result ->
            if (result.isSuccess) {
                // The header is built from the userInfo snapshot current when the refresh returns,
                // not from the refresh result itself.
                _profileHeaderComponent.value = TabState.Content(
                    ProfileHeaderComponent(
                        phone = userInfo.value.phone,
                        name = userInfo.value.name,
                        email = userInfo.value.email,
                        isFriend = userInfo.value.isFriend
                    )
                )
            } else {
                // exceptionOrNull is non-null here because the result is not a success.
                _profileHeaderComponent.value = TabState.Error(result.exceptionOrNull()!!)
            }
        }
    }

    private fun loadBonuses() = viewModelScope.launch {
        // The discount and cashback banner are fetched one after another before the referral; a
        // banner failure only yields a null banner, not an error state.
        val friendsDiscount: Discount = getFriendsDiscount()
        val freedomCashbackBanner: CashbackBanner? = getFreedomCashbackBanner().getOrNull()

        // The bonus content is published only when the referral request succeeds, and it uses the
        // userInfo values current at that moment; a failed request marks the section as an error.
        getReferral().onFailure { _profileBonusComponent.value = TabState.Error(it) }.getOrNull()?.let { referral ->
            _profileBonusComponent.value = TabState.Content(
                ProfileBonusComponent(
                    userInfo.value.bonusAmount.formatPrice(),
                    0,
                    userInfo.value.subscriptionStatus,
                    freedomCashbackBanner,
                    userInfo.value.isSubscriptionManagementVisible,
                    referral,
                    friendsDiscount
                )
            )
        }
    }

    private fun loadArticles() = viewModelScope.launch {
        // Local entry that opens the contacts screen
        val articles: MutableList<Article> = mutableListOf(Article.Content(title = "", id = "-1", data = ""))
        // A failed article request leaves just the local entry, so this section always ends as
        // Content and never as Error.
        getArticles().onSuccess { articles.addAll(it) }

        _profileArticlesComponent.value = TabState.Content(data = ArticlesComponent(articles = articles))
    }

    private fun loadMultiReview() = viewModelScope.launch {
        // A failed request stores null, the same value the section starts with, so observers
        // cannot tell failure from no data.
        _profileMultiReviewComponent.value = getProductsForMultiReviewUseCase(
            10
        ).getOrNull()
    }

    /**
     * The multi-review section is not reset here, so it keeps its previous list during a reload.
     */
    private fun setLoading() {
        _profileHeaderComponent.value = TabState.Loading
        _profileOrdersComponent.value = TabState.Loading
        _profileBonusComponent.value = TabState.Loading
        _profileArticlesComponent.value = TabState.Loading
    }

    private fun processArticleEvent(articleId: String) {
        // Ids not listed in ArticleId give null and log nothing.
        val id = ArticleId.find(articleId)
        when (id) {
            // Most cases log an info event and a view event; return and FAQ log one event each,
            // and recycling logs its View event before the info event.
            ArticleId.ARTICLE_DELIVERY -> {
                ECommerceKit.log(ECommerceEvent.InfoDelivery("personal_account"))
                ECommerceKit.log(ECommerceEvent.View("delivery"))
            }

            ArticleId.ARTICLE_RETURN -> ECommerceKit.log(ECommerceEvent.InfoReturn("personal_account"))
            ArticleId.ARTICLE_PAYMENTS -> {
                ECommerceKit.log(ECommerceEvent.InfoPayment("personal_account"))
                ECommerceKit.log(ECommerceEvent.View("payments"))
            }

            ArticleId.ARTICLE_BONUS -> {
                ECommerceKit.log(ECommerceEvent.InfoBonus("personal_account"))
                ECommerceKit.log(ECommerceEvent.View("bonus"))
            }

            ArticleId.ARTICLE_RECYCLING -> {
                ECommerceKit.log(ECommerceEvent.View("recycling"))
                ECommerceKit.log(ECommerceEvent.InfoRecycle)
            }

            ArticleId.ARTICLE_ABOUT_US -> {
                ECommerceKit.log(ECommerceEvent.InfoAboutUs)
                ECommerceKit.log(ECommerceEvent.View("about"))
            }

            ArticleId.ARTICLE_FAQ -> ECommerceKit.log(ECommerceEvent.InfoFaq)
            null -> Unit
        }
    }

    /**
     * Initial and Refreshing differ only in whether loadItems raises the refreshing flag.
     */
    sealed interface LoadingState {
        data object Initial : LoadingState
        data object Refreshing : LoadingState
    }

    /**
     * Ties known article ids to the analytics in processArticleEvent; ids are compared as exact
     * strings.
     */
    enum class ArticleId(val id: String) {
        ARTICLE_DELIVERY("191552"),
        ARTICLE_RETURN("252148"),
        ARTICLE_PAYMENTS("191540"),
        ARTICLE_BONUS("228411"),
        ARTICLE_RECYCLING("231500"),
        ARTICLE_ABOUT_US("10434"),
        ARTICLE_FAQ("243475");

        companion object {
            /**
             * Returns the first entry whose id equals articleId, or null when none does.
             */
            fun find(articleId: String) = entries.find { it.id == articleId }
        }
    }
}

/**
 * Holds the same text as the literal key used by the order listeners, so a result posted under
 * this constant reaches them.
 */
internal const val UPDATE_PROFILE_RESULT_KEY = "UPDATE_PROFILE_RESULT_KEY"
