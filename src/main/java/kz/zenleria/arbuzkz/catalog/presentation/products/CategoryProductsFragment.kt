/*
 * Shows a category's product list as a Compose screen and turns every user action on it into a
 * CategoryProductsEvent sent to CategoryProductsViewModel. The fragment's Args (category id and
 * category type) go to the view model through Koin parameters, and the category type also supplies
 * the recommendation type attached to product events. Banner taps are parsed as deep links: some
 * become view model events, and some go to routers held by the fragment. Once the view exists, two
 * view model streams are collected: one shows the alcohol confirmation alert and the other opens
 * the subcategory bottom sheet.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.parcelize.Parcelize
import kz.zenleria.arbuzkz.analytics.AddToFavoritesInputType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.catalog.domain.entity.CategoryType
import kz.zenleria.arbuzkz.catalog.domain.entity.recommendationType
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.main.SearchRouter
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductBanner
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.manual.input.ProductManualInputOnboardingDialogFragment
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.screens.ProductScreens
import kz.zenleria.arbuzkz.screens.Screens
import kz.zenleria.arbuzkz.welcome.data.OnBoardingManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AnimatedScreen
import androidx.fragment.app.FragmentTransaction
import unnamed.ScreenArgs
import unnamed.getFragmentArgs
import unnamed.openLink

@Suppress("TooManyFunctions", "LargeClass")
class CategoryProductsFragment :
        FlowItemFragment(),
        AnimatedScreen,
        SearchRouter {

    /**
     * The args are read from the fragment arguments. The view model's factory reads them too, so
     * they must be present before the view model is first used.
     */
    override val args: Args by getFragmentArgs()
    /**
     * The view model is created on first use, with the args passed through parametersOf. That
     * first use is either composition or onViewCreated, both after the arguments are attached.
     */
    private val viewModel: CategoryProductsViewModel by viewModel { parametersOf(args) }

    /**
     * Decides whether the manual input onboarding should be shown, and is told once it has been
     * shown.
     */
    private val onBoardingManager: OnBoardingManager by inject()

    /**
     * A product tap does not open the details screen itself. It dispatches OnProductDetails,
     * carrying the product id, the view model's product source and a click location taken from the
     * category type.
     */
    private fun navigateToProductDetails(product: Product) {
        viewModel.dispatch(CategoryProductsEvent.OnProductDetails(
            launcher = ProductDetailsFragment.Args(
                productId = product.id,
                source = viewModel.productSource,
                clickLocation = args.type.recommendationType
            )
        ))

    }

    /**
     * Handles the action URI of a banner. When bannerId is null, no analytics event is logged, but
     * the link is still processed.
     */
    private fun processDeepLink(deepLink: Uri, bannerId: String?) {
        bannerId?.let {
            ECommerceKit.log(ECommerceEvent.BannerCatalog(bannerId = it))
        }
        val deepLinkType = DeepLinkHandler.getDeepLinkType(deepLink)
        when (deepLinkType) {
            is DeepLinkType.Category -> {
                // если категория то перезагружаем с новым ид
                viewModel.dispatch(CategoryProductsEvent.OpenCategory(args.copy(categoryId = deepLinkType.categoryId)))
            }
            is DeepLinkType.Product -> {
                // Unlike a tap on a product card, a product deep link passes no clickLocation.
                viewModel.dispatch(CategoryProductsEvent.OnProductDetails(
                    launcher = ProductDetailsFragment.Args(
                        productId = deepLinkType.productId,
                        source = viewModel.productSource
                    )
                ))
            }
            DeepLinkType.Catalog -> TabBarItems.Companion
            is DeepLinkType.Favorites -> {} // ничего не делаем
            is DeepLinkType.FrequentlyPurchased -> {}// ничего не делаем
            is DeepLinkType.Discount -> {
                // When discountClickedRouter is null, the promo code is not validated and nothing
                // else happens.
                discountClickedRouter?.validate(deepLinkType.promoCode, Source.Deeplink)
            }
            is DeepLinkType.AddToBasket -> deepLinkType.bundleId
            DeepLinkType.ProfileInfo -> {}
            is DeepLinkType.Rate -> deepLinkType.rateId
            DeepLinkType.Basket -> TabBarItems.Companion
            is DeepLinkType.Friends -> {
                // A friends deep link leads to the subscription flow, not to a friends screen.
                viewModel.dispatch(CategoryProductsEvent.NavigateToSubscriptionFlow())
            }
            is DeepLinkType.Order -> { deepLinkType.orderId }
            is DeepLinkType.Orders -> {}
            DeepLinkType.Profile -> TabBarItems.Companion
            is DeepLinkType.ReferralProgram -> {}
            DeepLinkType.FriendsSettings -> {}
            is DeepLinkType.PayOrder -> deepLinkType.orderId
            is DeepLinkType.StoryLy -> {
                // Storyly links go to the activity-level router. A null router means the link is
                // ignored.
                activityEnvironmentRouter?.handleActivityDeeplinks(deepLinkType)
            }
            DeepLinkType.Auth -> {}
            is DeepLinkType.Article -> {
                viewModel.dispatch(CategoryProductsEvent.NavigateToArticleScreen(deepLinkType.pageId))
            }
            is DeepLinkType.Banner -> {
                deepLinkType.bannerUrl
            }
            DeepLinkType.Cart -> TabBarItems.Companion
            is DeepLinkType.Collection -> {
                // The collection keeps the banner id so it can be used for analytics. For a banner
                // with no id this is null, and referrer is always null here.
                viewModel.dispatch(CategoryProductsEvent.NavigateToCollection(
                    args = CollectionFragment.Args(
                        collectionId = deepLinkType.collectionId,
                        source = viewModel.productSource,
                        bannerIdForAnalytics = bannerId,
                        referrer = null
                    )
                ))
            }
            else -> {
                // Any link type not matched above is opened through openLink, using the full URI
                // string.
                openLink(deepLink.toString())
            }
        }
    }

    @Composable
    override fun ComposeScreenContent() {
        // collectAsState makes the screen recompose each time the view model's state flow emits a
        // new value.
        val state by viewModel.state.collectAsState()

        // Every callback becomes a view model event. Product events carry the view model's
        // productSource and the category's recommendationType. On a locale change, OnClear is
        // dispatched before ReloadCategory, so the old content is dropped before the category
        // loads again in the new language.
        CategoryProductsScreen(
            state = state,
            onAction = { event -> viewModel.dispatch(event) },
            onSubCategorySelect = { category: Category, place: ECommerceEvent.ViewCategory.Place ->
                viewModel.dispatch(CategoryProductsEvent.OnCategorySelect(category, place))
            },
            onProductClick = this::navigateToProductDetails,
            onValueChanged = { product: Product, quantity: Double ->
                viewModel.dispatch(
                        CategoryProductsEvent.UpdateProduct(
                                product = product,
                                quantity = quantity,
                                source = viewModel.productSource,
                                recommendationType = args.type.recommendationType
                        )
                )
            },
            onToggleFavorites = { product: Product, _: Boolean, type: FavoritesInputType ->
                viewModel.dispatch(
                        CategoryProductsEvent.ToggleFavorites(
                                productId = product.id,
                                source = viewModel.productSource,
                                type = AddToFavoritesInputType.from(type),
                                recommendationType = args.type.recommendationType
                        )
                )
            },
            onBannerClick = { banner: ProductBanner ->
                banner.action?.let { action ->
                    processDeepLink(deepLink = Uri.parse(action), bannerId = banner.id)
                }
            },
            onExpandClick = { category: Category ->
                viewModel.dispatch(CategoryProductsEvent.OnExpandClick(category))
            },
            onRetryClick = {
                viewModel.dispatch(CategoryProductsEvent.ReloadCategory)
            },
            onPlusClickedMoreThan2Times = onboarding@{ product: Product ->
                // show input onboarding, if necessary
                if (!RemoteConfig.getBoolean(RemoteConfig.Key.ManualInputEnabled)) return@onboarding
                // The remote flag is checked first and the manager second. Marking the onboarding
                // as shown before navigating stops later repeated plus taps from opening it again.
                if (!onBoardingManager.shouldShowManualInputOnboarding()) return@onboarding
                onBoardingManager.onManualInputOnBoardingShown()

                // This local args hides the fragment's args inside the lambda, so the fragment's
                // category is not used here.
                val args = ProductManualInputOnboardingDialogFragment.Args(
                        productId = product.id,
                        source = ProductSource.Search
                )
                // The onboarding dialog always gets ProductSource.Search as its source, whatever
                // the view model's source is.
                router.navigateTo(ProductScreens.ProductManualInputOnboardingDialogScreen(args))
            },
            onLocaleChanged = {
                viewModel.dispatch(CategoryProductsEvent.OnClear)
                viewModel.dispatch(CategoryProductsEvent.ReloadCategory)
            },
            onManualInputClick = { product: Product ->
                viewModel.dispatch(CategoryProductsEvent.ManualInputClick(product))
            }
        )
    }

    override fun applyAnimation(fragmentTransaction: FragmentTransaction) {
        super.applyAnimation(fragmentTransaction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Receives one-off product list events. Only ShowAlcoAlert is handled; it holds back the
        // cart change until the user answers.
        collectInScope(viewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert -> showAlcoAlert(event.product, event.quantity)
            }
        }

        collectInScope(viewModel.uiAction) { uiAction ->
            when (uiAction) {
                is CategoryUiAction.NavigateToSubCategoryBottomSheet -> {
                    // Each NavigateToSubCategoryBottomSheet action shows a new, untagged sheet in
                    // the child fragment manager, so two quick actions would show two sheets.
                    SubCategoryBottomSheetDialog().show(
                        childFragmentManager,
                        null
                    )
                }
            }
        }
    }

    /**
     * Accepting sends UpdateProduct again with the same product and quantity. Declining sends
     * RemoveProduct, so the product does not stay in the cart.
     */
    private fun showAlcoAlert(product: Product, quantity: Double) {
        val alert = AlcoProductAlert(
                onAccept = {
                    viewModel.dispatch(
                            CategoryProductsEvent.UpdateProduct(
                                    product = product,
                                    quantity = quantity,
                                    source = viewModel.productSource,
                                    recommendationType = args.type.recommendationType
                            )
                    )
                },
                onDecline = {
                    viewModel.dispatch(
                            CategoryProductsEvent.RemoveProduct(
                                    product = product,
                                    source = viewModel.productSource,
                                    recommendationType = args.type.recommendationType
                            )
                    )
                }
        )
        // showNow commits the dialog transaction at once, so the alert is added before this method
        // returns.
        alert.showNow(childFragmentManager, alert.tag)
    }

    override fun openSearch(source: Source) {
        // A search request pushes the catalog screen onto the router, whatever the given source.
        router.navigateTo(Screens.CatalogScreen)
    }

    /**
     * Parcelize lets the args be stored in the fragment's Bundle. Category deep links build new
     * args by copy, changing only categoryId and keeping the type.
     */
    @Parcelize
    data class Args(
            val categoryId: String,
            val type: CategoryType
    ) : ScreenArgs()

    companion object {
        const val BANNER_RATIO = 3.1
    }
}
