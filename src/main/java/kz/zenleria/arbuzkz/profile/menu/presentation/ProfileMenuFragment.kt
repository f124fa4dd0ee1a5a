/*
 * Renders the profile menu screen with Jetpack Compose and turns taps into UiAction values sent to
 * the view model's dispatch. ProfileMenuContent collects the view model's state flows and picks
 * which list items to emit, depending on whether the user is logged in. ComponentStateHandler
 * turns each TabState into either a shimmer placeholder or a concrete item, and
 * ProfileItemComponent maps each ItemComponent subtype to its composable. The router and
 * auth-listener overrides at the bottom let other screens drive this one by dispatching the same
 * kind of actions into the same view model.
 */
package kz.zenleria.arbuzkz.profile.menu.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.OnAuthStateChangedListener
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.di.BuildConfigKey
import kz.zenleria.arbuzkz.main.OrderRouter
import kz.zenleria.arbuzkz.main.ReferralRouter
import kz.zenleria.arbuzkz.main.SubscriptionManagementRouter
import kz.zenleria.arbuzkz.order.presentation.details.OrderDetailsFragment
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.AppVersion
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ArticleItemList
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.AuthItem
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.BirthdayBanner
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.HeaderItem
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.HeaderItemList
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileBonus
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileHeader
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileOrders
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.MenuItemShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileBonusShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileHeaderShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.ProfileOrdersShimmer
import kz.zenleria.arbuzkz.profile.menu.presentation.component.compose.SecurityDisclaimerComponent
import kz.zenleria.arbuzkz.reviews.presentation.startMultiReview.StartMultiReviewComponent
import kotlinx.collections.immutable.toImmutableList
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.AppVersionComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ArticlesComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.AuthComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.DeveloperOptionsComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ItemComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.LanguageComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBirthdayBannerComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileBonusComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderItemComponent
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileHeaderItemType
import kz.zenleria.arbuzkz.profile.menu.presentation.component.model.ProfileOrdersComponent

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.TabState
import unnamed.localizedString
import unnamed.UiAction

/**
 * Acts as a screen in the flow and as the receiver for several router and auth callbacks, each of
 * which becomes a ProfileMenuAction dispatched to the view model.
 */
class ProfileMenuFragment : FlowItemFragment(), SubscriptionManagementRouter,
        OnAuthStateChangedListener, ReferralRouter, OrderRouter {

    /**
     * Always null, so this screen reads no ScreenArgs.
     */
    override val args: ScreenArgs? = null

    // Injected article id, resolved by the referral article URL qualifier
    private val articleId: String by inject(named(BuildConfigKey.URL_ARTICLE_REFERRAL))

    companion object {
        const val MENU_ITEM_ID_CONTACT_US = "-1"
    }

    // View model created with the article id as its parameter
    private val profileMenuViewModel: ProfileMenuViewModel by viewModel { parametersOf(articleId) }

    @Composable
    override fun ComposeScreenContent() {
        // Only the dispatch reference is passed in; ProfileMenuContent still reads its state flows
        // from profileMenuViewModel directly.
        ProfileMenuContent(profileMenuViewModel::dispatch)
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("LongMethod")
    @Composable
    fun ProfileMenuContent(onAction: (UiAction) -> Unit) {
        // isRefreshing and userInfo are read through property delegates, so any change recomposes
        // the whole content and can add or remove list items.
        val isRefreshing by profileMenuViewModel.isRefreshing.collectAsState()
        val userInfo by profileMenuViewModel.userInfo.collectAsState()
        // The component flows are kept as State objects, and their .value is read inside each item
        // lambda rather than here.
        val profileHeaderComponent = profileMenuViewModel.profileHeaderComponent.collectAsState()
        val profileOrdersComponent = profileMenuViewModel.profileOrdersComponent.collectAsState()
        val profileBonusComponent = profileMenuViewModel.profileBonusComponent.collectAsState()
        val profileArticlesComponent = profileMenuViewModel.profileArticlesComponent.collectAsState()
        val multiReviewData = profileMenuViewModel.profileMultiReviewComponent.collectAsState()

        // refreshing comes from the view model, so the spinner stays visible until the view model
        // sets isRefreshing back to false, not when the gesture ends.
        val state = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = { onAction(ProfileMenuAction.OnRefresh) }
        )
        // CompositionLocal values can only be read during composition, so the clipboard manager is
        // captured here for use inside the click lambda further down.
        val clipboardManager = LocalClipboardManager.current
        // The Box holds both the list and the indicator, so the indicator can be drawn over the
        // top of the list; pullRefresh on the Box reacts to overscroll from the LazyColumn inside
        // it.
        Box(
                modifier = Modifier
                        .testTag("screen_profile")
                        .pullRefresh(state)
        ) {
            LazyColumn(
                    modifier = Modifier
                            .fillMaxSize()
                            .background(color = Color(0xFFFFFFFF))
                            .testTag("list_components")
            ) {
                // A logged-out user sees only the auth entry and the optional language entry.
                // Header, orders, reviews, bonus and menu items are skipped, while articles, the
                // disclaimer and the app version appear in both cases.
                if (!userInfo.isLoggedIn) {
                    item { ProfileItemComponent(AuthComponent, onAction) }
                    // The remote flag is read on every recomposition of the list, not cached by
                    // this screen.
                    if (RemoteConfig.getBoolean(RemoteConfig.Key.LanguageSwitcherEnabled)) {
                        item { ProfileItemComponent(LanguageComponent, onAction) }
                    }
                } else {
                    item {
                        // The type argument only sets the cast inside ComponentStateHandler; the
                        // actual class of the data decides what is drawn.
                        ComponentStateHandler<ProfileHeaderComponent>(profileHeaderComponent.value, onAction) {
                            ProfileHeaderShimmer()
                        }
                    }

                    // The birthday banner is added only when userInfo reports the date of birth as
                    // available.
                    if (userInfo.isDateOfBirthAvailable) {
                        item { ProfileItemComponent(ProfileBirthdayBannerComponent, onAction) }
                    }

                    item {
                        ComponentStateHandler<ProfileOrdersComponent>(profileOrdersComponent.value, onAction) {
                            ProfileOrdersShimmer()
                        }
                    }

                    item {
                        val list = multiReviewData.value
                        // Hidden when the list is null or empty. AnimatedVisibility animates the
                        // component in and out instead of dropping the item.
                        AnimatedVisibility(visible = !(list == null || list.isEmpty())) {
                            StartMultiReviewComponent(
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                    products = (multiReviewData.value ?: emptyList()).toImmutableList(),
                                    onRateClick = { onAction(ProfileMenuAction.NavigateToRateUnratedProducts()) }
                            )
                        }
                    }

                    item {
                        ComponentStateHandler<ProfileBonusComponent>(profileBonusComponent.value, onAction) {
                            ProfileBonusShimmer()
                        }
                    }

                    // For logged-in users the language entry sits below the bonus block rather
                    // than directly after the auth entry.
                    if (RemoteConfig.getBoolean(RemoteConfig.Key.LanguageSwitcherEnabled)) {
                        item { ProfileItemComponent(LanguageComponent, onAction) }
                    }

                    item { ProfileItemComponent(ProfileHeaderItemComponent, onAction) }
                }

                item {
                    ComponentStateHandler<ArticlesComponent>(profileArticlesComponent.value, onAction) {
                        // While articles load, five shimmer rows stand in for the list.
                        repeat(5) { MenuItemShimmer() }
                    }
                }

                item {
                    // Resolved once per composition, so the click handler captures the text for the
                    // current locale; a tapped email is copied and confirmed with a toast.
                    val copied = localizedString(RateTextKeys.ReferralLinkCopied)
                    SecurityDisclaimerComponent(Modifier.padding(16.dp)) { email: String ->
                        clipboardManager.setText(AnnotatedString(email))
                        showToast(copied + ": " + email, 1)
                    }
                }

                // A new AppVersionComponent is created on each composition of this item.
                item { ProfileItemComponent(AppVersionComponent(), onAction) }
            }

            // Placed after the LazyColumn in the Box, so it is drawn above the list and pinned to
            // the top center.
            PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = state,
                    modifier = Modifier.align(Alignment.TopCenter),
                    backgroundColor = Color(0xFFFFFFFF),
                    contentColor = Color(0xFF53C95A)
            )
        }
    }

    /**
     * Chooses the composable for an ItemComponent by its runtime subtype. Because the when is a
     * statement, any subtype without a branch renders nothing.
     */
    @Composable
    @Suppress("LongMethod")
    internal fun ProfileItemComponent(
            item: ItemComponent,
            onAction: (UiAction) -> Unit
    ) {
        when (item) {
            is AuthComponent -> {
                AuthItem(
                        onClick = {
                            onAction(ProfileMenuAction.NavigateToAuthFlow)
                        }
                )
            }

            is AppVersionComponent -> {
                AppVersion(item = item)
            }

            is LanguageComponent -> {
                HeaderItem(
                        type = ProfileHeaderItemType.Language,
                        onItemClicked = {
                            onAction(ProfileMenuAction.OnHeaderItemClicked(it))
                        }
                )
            }

            is DeveloperOptionsComponent -> {
                HeaderItem(
                        type = ProfileHeaderItemType.DeveloperOptions,
                        onItemClicked = {
                            onAction(ProfileMenuAction.OnHeaderItemClicked(it))
                        }
                )
            }

            is ArticlesComponent -> {
                ArticleItemList(
                        articlesComponent = item,
                        onClick = {
                            onAction(ProfileMenuAction.OnArticleSelected(it))
                        }
                )
            }

            is ProfileBonusComponent -> {
                // The referral tap logs an analytics event before dispatching, with Source.Profile
                // and no referrer. The subscription tap dispatches without logging.
                ProfileBonus(
                        item = item,
                        onSubscriptionClicked = {
                            onAction(ProfileMenuAction.OnSubscriptionClicked)
                        },
                        onOpenReferralClicked = {
                            ECommerceKit.log(ECommerceEvent.InfoReferral("personal_account"))
                            onAction(ProfileMenuAction.OnOpenReferralClicked(Source.Profile, null))
                        },
                        onAction = onAction
                )
            }

            is ProfileHeaderComponent -> {
                // The header and the birthday banner both open the profile info screen with
                // Source.Profile.
                ProfileHeader(
                        profileHeaderComponent = item,
                        onClick = {
                            onAction(ProfileMenuAction.NavigateToProfileInfoScreen(Source.Profile))
                        }
                )
            }

            is ProfileBirthdayBannerComponent -> {
                BirthdayBanner(
                        onClick = {
                            onAction(ProfileMenuAction.NavigateToProfileInfoScreen(Source.Profile))
                        }
                )
            }

            is ProfileHeaderItemComponent -> {
                HeaderItemList(
                        type = item.menuItem,
                        headerItemClicked = {
                            onAction(ProfileMenuAction.OnHeaderItemClicked(it))
                        }
                )
            }

            is ProfileOrdersComponent -> {
                // ProfileOrders receives onAction itself, so its inner taps build their own
                // actions.
                ProfileOrders(
                        profileOrdersComponent = item,
                        onAction = onAction
                )
                // The 8 dp gap follows the orders block only, not the other items.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    /**
     * Maps one TabState to UI. Loading shows the given placeholder, Content renders its data as an
     * item, and every other state renders nothing. The cast to T is not checked at runtime because
     * of type erasure, so a mismatched type argument does not fail here; the when in
     * ProfileItemComponent still picks the branch from the object's real class.
     */
    @Composable
    fun <T : ItemComponent> ComponentStateHandler(
            resource: TabState,
            onAction: (UiAction) -> Unit,
            loadingContent: @Composable () -> Unit
    ) {
        when (resource) {
            is TabState.Loading -> {
                loadingContent()
            }

            is TabState.Content -> {
                @Suppress("UNCHECKED_CAST")
                ProfileItemComponent(
                        item = resource.data as T,
                        onAction = onAction
                )
            }

            else -> {
                /*no op*/
            }
        }
    }

    /**
     * The view model is told only that the user logged in; openFriendsPlan is not part of the
     * dispatched action.
     */
    override fun onLogin(openFriendsPlan: Boolean) {
        profileMenuViewModel.dispatch(ProfileMenuAction.OnUserLoggedIn)
    }

    /**
     * Wraps the order id and the payment flag in OrderDetailsFragment.Args, so navigation goes
     * through the view model like the in-screen order taps.
     */
    override fun openOrder(orderId: String, openCompletePaymentFirst: Boolean) {
        profileMenuViewModel.dispatch(
                ProfileMenuAction.NavigateToOrderDetailsScreen(
                        OrderDetailsFragment.Args(orderId, openCompletePaymentFirst = openCompletePaymentFirst)
                )
        )
    }

    /**
     * Dispatches the same action as the subscription tap in the bonus block; source is not
     * included in it.
     */
    override fun goToSubscriptionManagement(source: Source?) {
        profileMenuViewModel.dispatch(ProfileMenuAction.OnSubscriptionClicked)
    }

    /**
     * Unlike the bonus-block tap, which always passes Source.Profile and a null referrer, this
     * passes on the caller's source and referrer unchanged.
     */
    override fun goToReferralProgram(source: Source?, referrer: ProductReferrer?) {
        profileMenuViewModel.dispatch(ProfileMenuAction.OnOpenReferralClicked(source, referrer))
    }
}
