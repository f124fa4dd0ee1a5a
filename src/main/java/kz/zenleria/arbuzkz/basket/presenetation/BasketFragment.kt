/*
 * Hosts the basket screen. It collects the BasketViewModel state flows as Compose state, passes
 * the values and a long list of callbacks to BasketScreen, and turns user actions into
 * BasketViewModel.Action dispatches. On resume it dispatches four refresh actions. Once the view
 * exists, it listens to the view model's product list events so it can show the alcohol
 * confirmation alert. Checkout is gated on sign-in: a signed-out user is sent to the auth flow,
 * and a true result under the auth result key dispatches the checkout again. Other handlers log
 * analytics events, route replacement-product deep links and show errors in an error snack bar.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.auth.presentation.AuthFlowFragment
import kz.zenleria.arbuzkz.auth.presentation.AuthScreens
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.domain.entity.UpdateCartSource
import kz.zenleria.arbuzkz.common.presentation.navigation.FlowItemFragment
import kz.zenleria.arbuzkz.core.util.DeepLinkHandler
import kz.zenleria.arbuzkz.core.util.DeepLinkType
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.main.OnCartOpenedListener
import kz.zenleria.arbuzkz.main.TabBarItems
import kz.zenleria.arbuzkz.product.alert.alco.AlcoProductAlert
import kz.zenleria.arbuzkz.product.controller.ProductListEvent
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.session.domain.entity.Express
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LocalStringProvider
import unnamed.RateTextKeys
import unnamed.ScreenArgs
import unnamed.TabState
import unnamed.SnackBarType
import unnamed.StringProvider
import unnamed.getErrorMessage
import unnamed.showSnackBar

/**
 * Implements OnCartOpenedListener so the host can report when the cart is opened, along with its
 * source and referrer; this class turns that report into the view-cart analytics action.
 */
class BasketFragment : FlowItemFragment(), OnCartOpenedListener {

    /**
     * Obtained through Koin's viewModel delegate, so it is a ViewModel scoped to this fragment.
     * The handlers below reach it through dispatch and its flows, and onCheckoutClicked also reads
     * isUserAuthored.
     */
    private val basketViewModel: BasketViewModel by viewModel()

    @Composable
    override fun ComposeScreenContent() {
        // Each collectAsState below recomposes the screen when its flow emits. The event flow is
        // collected with Event.Idle as an explicit initial value, so the first composition has an
        // event to pass before anything is emitted.
        val discount: Discount by basketViewModel.discount.collectAsState()

        val basketFlow: Cart by basketViewModel.basketFlow.collectAsState()
        val unavailableProducts: List<Product> by basketViewModel.unavailableProducts.collectAsState()
        val changedProducts: List<Product> by basketViewModel.changedAndInBasketProducts.collectAsState()
        val expressFlow: Express? by basketViewModel.expressFlow.collectAsState()
        val checkoutLoading: Boolean by basketViewModel.checkoutLoading.collectAsState()
        val event: BasketViewModel.Event by basketViewModel.event.collectAsState(BasketViewModel.Event.Idle)
        val isUserFriendValue: Boolean by basketViewModel.isUserFriend.collectAsState()
        val isFriendValue: Boolean by basketViewModel.isFriend.collectAsState()
        val hasEditableOrders: Boolean by basketViewModel.hasEditableOrders.collectAsState()
        val recommendationsValue: TabState by basketViewModel.recommendationsFlow.collectAsState()
        val addressDvoValue: AddressDVO? by basketViewModel.addressDvo.collectAsState()
        val hybridPolygonValue: HybridPolygon by basketViewModel.hybridPolygon.collectAsState()
        val isCheckoutButtonEnabled: Boolean by basketViewModel.checkoutButtonEnabled.collectAsState()
        val isPullRefreshValue: Boolean by basketViewModel.pullRefreshState.collectAsState()
        val isExpressOrderFlow: Boolean by basketViewModel.isExpressOrder.collectAsState()
        val isDeliveryFree: Boolean by basketViewModel.isDeliveryFree.collectAsState()
        val polygonLoading: String? by basketViewModel.polygonLoadingState.collectAsState()
        val availableExpressAwaiting: Boolean by basketViewModel.expressAwaiting.collectAsState()
        val availableShowFreeDelivery: Boolean by basketViewModel.showFreeDelivery.collectAsState()

        val stringProvider = LocalStringProvider.current

        // Arguments are positional, so their order must match BasketScreen's parameter list.
        // checkoutLoading is inverted before it is passed. Some callbacks are built by closure
        // classes that receive either the view model or this fragment.
        BasketScreen(
            basketFlow,
            expressFlow,
            discount,
            isUserFriendValue,
            !checkoutLoading,
            unavailableProducts,
            changedProducts,
            hasEditableOrders,
            event,
            recommendationsValue,
            addressDvoValue,
            isFriendValue,
            hybridPolygonValue,
            polygonLoading,
            isCheckoutButtonEnabled,
            isExpressOrderFlow,
            isPullRefreshValue,
            isDeliveryFree,
            availableExpressAwaiting,
            availableShowFreeDelivery,
            BasketFragmentComposeScreenContentClosure(basketViewModel),
            BasketFragmentComposeScreenContentClosure4(basketViewModel),
            { onCheckoutClicked(source = UpdateCartSource.GO_TO_PAYMENT) },
            BasketFragmentComposeScreenContentClosure2(this),
            { handleException(it, stringProvider) },
            { basketViewModel.dispatch(BasketViewModel.Action.ClearBasket) },
            BasketFragmentComposeScreenContentClosure3(this),
            {
                // Adding to an existing order dispatches the checkout action directly with
                // ADD_TO_ORDER. It does not go through the sign-in check that the GO_TO_PAYMENT
                // callback above uses.
                basketViewModel.dispatch(
                    BasketViewModel.Action.OnCheckoutClicked(UpdateCartSource.ADD_TO_ORDER)
                )
            },
            { onManualInputClicked(it, ProductSource.Basket) },
            { basketViewModel.dispatch(BasketViewModel.Action.OnUserSeenRecommendations) },
            { basketViewModel.dispatch(BasketViewModel.Action.OnUserScrolledRecommendations) },
            BasketFragmentComposeScreenContentClosure5(this),
            { product ->
                basketViewModel.dispatch(
                    BasketViewModel.Action.RemoveProduct(product, ProductSource.Basket, null)
                )
            },
            { onManualInputClicked(it, ProductSource.RecommendationBlockBasket) },
            BasketFragmentComposeScreenContentClosure6(this),
            BasketFragmentComposeScreenContentClosure7(this),
            BasketFragmentComposeScreenContentClosure8(this),
            { onReplaceProductClicked(it, addressDvoValue) },
            { basketViewModel.dispatch(BasketViewModel.Action.AddNewAddress) },
            BasketFragmentComposeScreenContentClosure9(this),
            { basketViewModel.dispatch(BasketViewModel.Action.OnPullRefresh) },
        )
    }

    /**
     * This screen takes no arguments.
     */
    override val args: ScreenArgs? = null

    override fun onCartOpened(source: Source?, referrer: ProductReferrer?) {
        // A null source or referrer falls back to Source.Cart and ProductReferrer.None, so the
        // event is always logged with concrete values.
        basketViewModel.dispatch(BasketViewModel.Action.LogViewCartEvent(source ?: Source.Cart, referrer ?: ProductReferrer.None))
    }

    override fun onResume() {
        super.onResume()
        // Every resume refreshes recommendations, editable orders, basket state and the hybrid
        // polygon. The actions are dispatched in this order, and how they run is up to the view
        // model.
        basketViewModel.dispatch(BasketViewModel.Action.FetchRecommendations)
        basketViewModel.dispatch(BasketViewModel.Action.CheckEditableOrders)
        basketViewModel.dispatch(BasketViewModel.Action.UpdateBasketState)
        basketViewModel.dispatch(BasketViewModel.Action.LoadHybridPolygon)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // collectInScope ties this collection to the fragment. Only ShowAlcoAlert is handled here;
        // every other product list event falls through to Unit and is ignored.
        collectInScope(basketViewModel.productListEvent) { event ->
            when (event) {
                is ProductListEvent.ShowAlcoAlert ->
                    showAlcoAlert(event.product, event.quantity)

                else -> Unit
            }
        }
    }

    private fun handleException(
        exception: Exception,
        stringProvider: StringProvider,
    ) {
        // A missing address gets its own message. Any other exception is turned into text by
        // getErrorMessage, with EmptyDataTitle as the fallback key.
        if (exception is CartException.AddressEmptyException) {
            makeAndShowErrorSnackBar(stringProvider.getString(RateTextKeys.CheckoutEmptyAddress))
        } else {
            makeAndShowErrorSnackBar(getErrorMessage(exception, stringProvider, RateTextKeys.EmptyDataTitle))
        }
    }

    private fun makeAndShowErrorSnackBar(message: String?) {
        // A null message is shown as an empty string; the snack bar is still shown.
        showSnackBar(this, this, message ?: "", null, 0, SnackBarType.Error, 2)
    }

    internal fun navigateToCatalog() {
        // Does nothing when activityEnvironmentRouter is null.
        activityEnvironmentRouter?.goToTab(TabBarItems.TabCatalog)
    }

    internal fun navigateToProductDetails(
        productId: String,
        recommendationType: RecommendationType?,
    ) {
        // Only COMBO_CART recommendations send the extra click action. Navigation itself is always
        // dispatched to the view model with Basket as the source and the given recommendationType,
        // which may be null.
        if (recommendationType == RecommendationType.COMBO_CART) {
            basketViewModel.dispatch(BasketViewModel.Action.OnUserClickedRecommendedProduct)
        }

        basketViewModel.dispatch(
            BasketViewModel.Action.NavigateToProductDetailsScreen(
                ProductDetailsFragment.Args(
                    productId = productId,
                    source = ProductSource.Basket,
                    recommendationType = recommendationType,
                )
            )
        )
    }

    // Continues the checkout once the auth flow reports a successful login
    private fun observeAuthResult() {
        // Dispatches checkout only when the result is the Boolean true. A false value, a null or a
        // value of any other type is ignored.
        router.setResultListener("auth_result_key") { success ->
            if (success as? Boolean == true) {
                basketViewModel.dispatch(
                    BasketViewModel.Action.OnCheckoutClicked(UpdateCartSource.GO_TO_PAYMENT)
                )
            }
        }
    }

    /**
     * isUserAuthored is read at click time. For a signed-out user the auth flow is opened first
     * and the result listener is registered right after, so checkout continues from
     * observeAuthResult rather than from here.
     */
    private fun onCheckoutClicked(source: UpdateCartSource) = with(basketViewModel) {
        if (isUserAuthored) {
            dispatch(BasketViewModel.Action.OnCheckoutClicked(source))
        } else {
            openAuthFlow()
            observeAuthResult()
        }
    }

    /**
     * Only the product id travels with the manual input action, paired with the caller's source.
     * For example, the basket list passes ProductSource.Basket and the recommendation block passes
     * RecommendationBlockBasket.
     */
    private fun onManualInputClicked(
        product: Product,
        source: ProductSource,
    ) = basketViewModel.dispatch(BasketViewModel.Action.ManualInputEvent(product.id, source))

    internal fun onPolygonClicked(value: PolygonStore) {
        // The selection is dispatched first; processPolygonEvent then decides whether to log a
        // manual delivery change.
        basketViewModel.dispatch(BasketViewModel.Action.OnSelectHybridPolygon(value))
        processPolygonEvent(value)
    }

    /**
     * Quantity changes always carry Basket as the source. recommendationType is passed along
     * unchanged and may be null.
     */
    internal fun onProductValueChanged(
        product: Product,
        newValue: Double,
        recommendationType: RecommendationType?,
    ) =
        basketViewModel.dispatch(
            BasketViewModel.Action.UpdateProduct(
                product,
                newValue,
                ProductSource.Basket,
                recommendationType,
            )
        )

    private fun onReplaceProductClicked(link: String?, address: AddressDVO?) {
        // The analytics event is logged before the link is checked. A null link, a null address or
        // a null store id is logged as an empty string.
        ECommerceKit.log(
            ECommerceEvent.ChooseReplacementProduct(
                link ?: "",
                address?.storeId ?: "",
            )
        )

        // A null link ends here, after the analytics event.
        val deepLink = Uri.parse(link ?: return)

        // The link type comes from DeepLinkHandler. A Category link opens the category through
        // categoryRouter, and a StoryLy link is handed to the activity router's deep-link
        // handling; each router call is skipped when that router is null.
        when (val type = DeepLinkHandler.getDeepLinkType(deepLink)) {
            is DeepLinkType.Category -> categoryRouter?.goToCategory(type.categoryId)

            is DeepLinkType.Product -> type.productId

            is DeepLinkType.ReferralProgram -> Unit

            is DeepLinkType.Friends -> Unit

            is DeepLinkType.Article -> type.pageId

            is DeepLinkType.Collection -> type.collectionId

            is DeepLinkType.Banner -> type.bannerUrl

            is DeepLinkType.Orders -> Unit

            is DeepLinkType.Order -> type.orderId

            is DeepLinkType.StoryLy -> activityEnvironmentRouter?.handleActivityDeeplinks(type)

            is DeepLinkType.PayOrder -> type.orderId

            is DeepLinkType.Favorites -> Unit

            is DeepLinkType.FrequentlyPurchased -> Unit

            is DeepLinkType.Discount -> type.promoCode

            is DeepLinkType.AddToBasket -> type.bundleId

            is DeepLinkType.Rate -> type.rateId

            DeepLinkType.Basket -> TabBarItems.Companion

            DeepLinkType.Catalog -> TabBarItems.Companion

            DeepLinkType.Profile -> TabBarItems.Companion

            DeepLinkType.ProfileInfo -> Unit

            DeepLinkType.FriendsSettings -> Unit

            DeepLinkType.Cart -> TabBarItems.Companion

            DeepLinkType.Auth -> Unit

            else -> deepLink.toString()
        }
    }

    /**
     * Always reported with the Basket source and Heart input type, so only the product and
     * recommendationType vary between calls.
     */
    internal fun onToggleFavourite(
        product: Product,
        recommendationType: RecommendationType?,
    ) =
        basketViewModel.dispatch(
            BasketViewModel.Action.ToggleFavorites(
                product.id,
                ProductSource.Basket,
                FavoritesInputType.Heart,
                recommendationType,
            )
        )

    /**
     * Opens auth with Source.Checkout. The outcome comes back through the result listener set in
     * observeAuthResult.
     */
    private fun openAuthFlow() = router.navigateTo(
        AuthScreens.AuthFlowScreen(
            AuthFlowFragment.Args(Source.Checkout)
        )
    )

    /**
     * Hands the given product list to the view model, which performs the navigation.
     */
    internal fun openRecommendationFlow(storage: List<Product>) =
        basketViewModel.dispatch(
            BasketViewModel.Action.NavigateToRecommendationScreen(storage)
        )

    /**
     * The banner type is passed through unchanged, and the view model opens the subscription flow.
     */
    internal fun openSubscriptionFlow(type: BannerType) =
        basketViewModel.dispatch(
            BasketViewModel.Action.NavigateToSubscriptionFlow(type)
        )


    private fun processPolygonEvent(value: PolygonStore) {
        // Logs only when the tapped polygon is not already active, so choosing the current
        // delivery option again sends no event.
        if (!value.isActive) {
            ECommerceKit.log(
                ECommerceEvent.ChangeDeliveryManually(
                    when (value.type) {
                        // EXPRESS maps to the EXPRESS delivery type. NEARBY and any other store
                        // type map to CERTAIN_TIME.
                        PolygonStore.StoreType.EXPRESS -> ECommerceEvent.DeliveryType.EXPRESS
                        PolygonStore.StoreType.NEARBY -> ECommerceEvent.DeliveryType.CERTAIN_TIME
                        else -> ECommerceEvent.DeliveryType.CERTAIN_TIME
                    },
                    value.available,
                    Source.Cart,
                )
            )
        }
    }

    private fun showAlcoAlert(product: Product, quantity: Double) {
        // Confirming dispatches UpdateProduct with the product and quantity carried by the event.
        // Declining dispatches RemoveProduct, which takes the product out of the basket.
        val alert = AlcoProductAlert(
            {
                basketViewModel.dispatch(
                    BasketViewModel.Action.UpdateProduct(product, quantity, ProductSource.Basket)
                )
            },
            {
                basketViewModel.dispatch(
                    BasketViewModel.Action.RemoveProduct(product, ProductSource.Basket, null)
                )
            }
        )
        // showNow adds the dialog to the child fragment manager right away, using the alert's own
        // tag.
        alert.showNow(childFragmentManager, alert.tag)
    }
}
