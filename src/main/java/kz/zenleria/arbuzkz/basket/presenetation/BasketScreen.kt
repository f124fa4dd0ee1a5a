/*
 * Renders the shopping basket screen from state and callbacks passed in by its caller, and keeps
 * only the clear-basket dialog's visibility as local state. BasketScreen picks between an
 * empty-basket view and BasketDataContent. BasketDataContent builds a pull-to-refresh scrolling
 * column: address, delivery info, basket items and a recommendations row. Checkout buttons sit
 * either in that column or pinned over the bottom of the screen, depending on
 * hasCheckoutSupplement. User actions go back out through the lambdas. One-shot view-model events
 * are run in a LaunchedEffect and then acknowledged through onEventHandled.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.address.presentation.model.AddressDVO
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.BasketContent
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.BasketShimmer
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.PaymentButton
import kz.zenleria.arbuzkz.common.presentation.view.compose.HybridPolygonComponent
import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.entity.HybridPolygon
import kz.zenleria.arbuzkz.home.domain.entity.PolygonStore
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.product.view.RegularProductCard
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.session.domain.entity.Express
import unnamed.AppDialog
import unnamed.AppTheme
import unnamed.ButtonStyle
import unnamed.EmptyScreenContent
import unnamed.LocalLocalization
import unnamed.PrimaryButton
import unnamed.SecondaryButton
import unnamed.StringKey
import unnamed.TabState
import unnamed.appTypography
import unnamed.localizedString

/**
 * Fraction of the basket column's scroll range, from 0.0 to 1.0, that must be passed before
 * recommendations count as seen. For example, with a scroll range of 1200 px the user must reach
 * 900 px.
 */
private const val RECOMMENDATION_SEEN_PERCENT = 0.75

/**
 * Stateless entry point for the basket: all data comes in as parameters and every user action goes
 * out through a callback, apart from the clear-basket dialog flag held below. The Box stacks three
 * layers: the scrolling content, an optional bottom-pinned checkout bar, and the confirmation
 * dialog. A LaunchedEffect runs the current view-model event once per distinct value.
 */
@Composable
fun BasketScreen(
    cart: Cart,
    express: Express?,
    discount: Discount,
    isSubscribed: Boolean,
    isNotBlocked: Boolean,
    unavailableProducts: List<Product>,
    changedAndInBasketProducts: List<Product>,
    hasCheckoutSupplement: Boolean,
    uiEvent: BasketViewModel.Event,
    recommendations: TabState,
    dvo: AddressDVO?,
    isFriend: Boolean,
    hybridPolygon: HybridPolygon,
    polygonLoadingState: String?,
    isHybridDelivery: Boolean,
    isExpressAwaiting: Boolean,
    isRefreshing: Boolean,
    isDeliveryFree: Boolean,
    expressAwaiting: Boolean,
    showFreeDelivery: Boolean,
    onAction: (BasketViewModel.Action) -> Unit,
    onEventHandled: () -> Unit,
    onCheckoutClick: () -> Unit,
    onRecommendationEvent: (List<Product>) -> Unit,
    onError: (Exception) -> Unit,
    onClearBasketConfirmed: () -> Unit,
    onNavigateToCatalogClick: () -> Unit,
    onCheckoutSupplementClick: () -> Unit,
    onManualInputClick: (Product) -> Unit,
    onUserSeenRecommendations: () -> Unit,
    onUserScrollRecommendation: () -> Unit,
    onSubscriptionBannerClick: (BannerType) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onRecommendationManualInputClick: (Product) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
    onAddressClicked: () -> Unit,
    onHybridPolygonChanged: (PolygonStore) -> Unit,
    onRefresh: () -> Unit,
) {
    // Held with remember and no saver, so the dialog is closed again if the screen's composition
    // is recreated.
    var clearBasketDialogVisible by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFFFFFFFF))
            .testTag("screen_basket"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The clear action is offered only when at least one product is changed or
            // unavailable. For example, with one unavailable product and no changed ones the
            // button appears; with both lists empty it stays hidden.
            Header(
                hasChanged = (changedAndInBasketProducts + unavailableProducts).isNotEmpty(),
                onClearBasketClick = {
                    clearBasketDialogVisible = true
                },
            )
            // An empty cart swaps the whole body for the empty-state illustration, so none of the
            // address, delivery or recommendation parts are shown.
            if (cart.isEmpty()) {
                BasketEmptyContent(
                    onNavigateCatalogClick = onNavigateToCatalogClick,
                )
            } else {
                BasketDataContent(
                    basket = cart,
                    express = express,
                    discount = discount,
                    isSubscribed = isSubscribed,
                    unavailableProducts = unavailableProducts,
                    changedAndInBasketProducts = changedAndInBasketProducts,
                    hasCheckoutSupplement = hasCheckoutSupplement,
                    recommendations = recommendations,
                    dvo = dvo,
                    isFriend = isFriend,
                    hybridPolygon = hybridPolygon,
                    polygonLoadingState = polygonLoadingState,
                    onHybridPolygonChanged = onHybridPolygonChanged,
                    isHybridDelivery = isHybridDelivery,
                    isNotBlocked = isNotBlocked,
                    isExpressAwaiting = isExpressAwaiting,
                    isRefreshing = isRefreshing,
                    isDeliveryFree = isDeliveryFree,
                    expressAwaiting = expressAwaiting,
                    showFreeDelivery = showFreeDelivery,
                    onAction = onAction,
                    onCheckoutClick = onCheckoutClick,
                    onCheckoutSupplementClick = onCheckoutSupplementClick,
                    onUserSeenRecommendations = onUserSeenRecommendations,
                    onManualInputClick = onManualInputClick,
                    onUserScrollRecommendation = onUserScrollRecommendation,
                    onSubscriptionBannerClick = onSubscriptionBannerClick,
                    onRemoveClicked = onRemoveClicked,
                    onRecommendationManualInputClick = onRecommendationManualInputClick,
                    onToggleFavorites = onToggleFavorites,
                    onProductClicked = onProductClicked,
                    onProductValueChanged = onProductValueChanged,
                    onReplaceProductClicked = onReplaceProductClicked,
                    onAddressClicked = onAddressClicked,
                    onRefresh = onRefresh,
                )
            }
        }

        // Pinned checkout bar over the bottom of the screen, used only when there is no checkout
        // supplement. BasketDataContent adds a 72dp spacer in the same case so the list can scroll
        // clear of this overlay. When there is a supplement, the buttons are placed inside the
        // scrolling column instead.
        if (!hasCheckoutSupplement && !cart.isEmpty()) {
            // isSubscribed receives hasCheckoutSupplement, which is always false inside this
            // branch. CheckoutButtons therefore always shows the single payment button here.
            CheckoutButtons(
                modifier = Modifier.align(Alignment.BottomCenter),
                cashbackMiniBadge = cart.cashbackMiniBadge,
                isSubscribed = hasCheckoutSupplement,
                productsCost = cart.productsCost,
                isNotBlocked = isNotBlocked,
                isExpressAwaiting = isExpressAwaiting,
                isHybridDelivery = isHybridDelivery,
                onCheckoutClick = onCheckoutClick,
                onCheckoutSupplementClick = onCheckoutSupplementClick,
            )
        }

        // Confirming clears the basket through the caller and then hides the dialog. Dismissing
        // only hides it.
        if (clearBasketDialogVisible) {
            ClearBasketConfirmationDialog(
                onClearConfirm = {
                    onClearBasketConfirmed()
                    clearBasketDialogVisible = false
                },
                onDismissClick = {
                    clearBasketDialogVisible = false
                },
            )
        }
    }

    // Keyed on the event value, so it restarts only when a different event arrives. An equal event
    // emitted twice in a row does not run again.
    LaunchedEffect(uiEvent) {
        when (val event = uiEvent) {
            BasketViewModel.Event.Idle -> { /* do nothing */
            }

            is BasketViewModel.Event.GoToRecommendation -> {
                onRecommendationEvent(event.products)
            }

            is BasketViewModel.Event.ShowError -> {
                onError(event.cause)
            }
        }
        // Runs after every branch, Idle included, so the caller can mark the event as consumed.
        onEventHandled()
    }
}

/**
 * Builds the scrolling basket body with pull-to-refresh. It also works out, from scroll position
 * and recommendation data, when to report that recommendations were seen. This is called only from
 * BasketScreen's non-empty-cart branch.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BasketDataContent(
    basket: Cart,
    express: Express?,
    discount: Discount,
    isSubscribed: Boolean,
    unavailableProducts: List<Product>,
    changedAndInBasketProducts: List<Product>,
    hasCheckoutSupplement: Boolean,
    recommendations: TabState,
    dvo: AddressDVO?,
    isFriend: Boolean,
    hybridPolygon: HybridPolygon,
    polygonLoadingState: String?,
    onHybridPolygonChanged: (PolygonStore) -> Unit,
    isHybridDelivery: Boolean,
    isNotBlocked: Boolean,
    isExpressAwaiting: Boolean,
    isRefreshing: Boolean,
    isDeliveryFree: Boolean,
    expressAwaiting: Boolean,
    showFreeDelivery: Boolean,
    onAction: (BasketViewModel.Action) -> Unit,
    onCheckoutClick: () -> Unit,
    onCheckoutSupplementClick: () -> Unit,
    onUserSeenRecommendations: () -> Unit,
    onManualInputClick: (Product) -> Unit,
    onUserScrollRecommendation: () -> Unit,
    onSubscriptionBannerClick: (BannerType) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onRecommendationManualInputClick: (Product) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
    onAddressClicked: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Drives the pull gesture. The spinner shown follows isRefreshing from the caller, not the
    // gesture itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )
    // A plain ScrollState for a Column, not a lazy list, so maxValue is the full scrollable height
    // in pixels.
    val listState = rememberScrollState()
    // The recommendations count as seen once the list is scrolled past the threshold
    // and there are recommended products to show.
    val isRecommendationBlockVisible by remember(listState, recommendations) {
        // The value is recomputed on every scroll, but recomposition happens only when the
        // resulting Boolean flips. The remember keys rebuild the derived state when the
        // recommendations object changes.
        derivedStateOf {
            // A maxValue of 0 means the content fits without scrolling. The result is then false,
            // even if recommendations are on screen, and the division below cannot be by zero.
            if (listState.maxValue == 0) {
                false
            } else {
                val isScrolledEnough =
                    listState.value.toDouble() / listState.maxValue >= RECOMMENDATION_SEEN_PERCENT
                // Yields null unless the tab is Loaded and its data is a Recommendations instance,
                // so Loading, Error and other states never count as seen.
                val products = ((recommendations as? TabState.Loaded)?.data as? Recommendations)?.products
                isScrolledEnough && !products.isNullOrEmpty()
            }
        }
    }
    // The pullRefresh modifier sits on the outer Box so the gesture is caught anywhere over the
    // column, and the indicator can be drawn above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .testTag("list_components")
                .verticalScroll(listState),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            AddressComponent(
                dvo = dvo,
                onAddressClicked = onAddressClicked,
            )
            // The express label is left out entirely in hybrid-polygon mode, where the polygon
            // component below takes its place.
            if (!hybridPolygon.isHybridPolygon) {
                AnimatedVisibility(
                    visible = express != null && express.isActive,
                ) {
                    // The visible condition above does not smart-cast express inside this content
                    // lambda, so it is checked again for the non-null ExpressDeliveryLabel
                    // argument. If express becomes null during the exit animation, the label
                    // disappears at once instead of fading out.
                    if (express != null) {
                        ExpressDeliveryLabel(
                            express = express,
                        )
                    }
                }
            }
            AnimatedVisibility(
                visible = hybridPolygon.isHybridPolygon,
            ) {
                // The store id currently loading, if any, goes to the component as loadingStoreId,
                // and picking a store reports a PolygonStore back through onHybridPolygonChanged.
                HybridPolygonComponent(
                    hybridPolygon = hybridPolygon,
                    loadingStoreId = polygonLoadingState,
                    onPolygonClicked = onHybridPolygonChanged,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isFreeDelivery = isDeliveryFree,
                )
            }
            // Whenever a polygon store is loading (polygonLoadingState is not null), the basket
            // items are replaced by a shimmer placeholder. The real content animates back once the
            // loading id clears.
            AnimatedContent(
                targetState = polygonLoadingState != null,
                label = "",
            ) { isLoading ->
                if (isLoading) {
                    BasketShimmer()
                } else {
                    // Arguments are positional, so their order must match BasketContent's
                    // parameter list exactly.
                    BasketContent(
                        showFreeDelivery,
                        basket,
                        discount,
                        expressAwaiting,
                        isSubscribed,
                        unavailableProducts,
                        changedAndInBasketProducts,
                        isFriend,
                        onAction,
                        onRemoveClicked,
                        onReplaceProductClicked,
                        onSubscriptionBannerClick,
                        onProductValueChanged,
                        onToggleFavorites,
                        onProductClicked,
                        onManualInputClick,
                    )
                }
            }
            // Always true here, since this composable is only reached with a non-empty cart.
            if (!basket.isEmpty()) {
                RecommendationProductsComponent(
                    recommendationsState = recommendations,
                    onAction = onAction,
                    onProductValueChanged = onProductValueChanged,
                    onProductClicked = onProductClicked,
                    onToggleFavorites = onToggleFavorites,
                    onManualInputClick = onRecommendationManualInputClick,
                    onUserScrollRecommendations = onUserScrollRecommendation,
                )
            }
            // With a supplement, the checkout buttons scroll with the content. Without one, they
            // are pinned over the screen by BasketScreen, and a 72dp spacer keeps the last items
            // from being hidden under them.
            if (hasCheckoutSupplement && !basket.isEmpty()) {
                // isSubscribed is true in this branch, so the two supplement buttons appear unless
                // isExpressAwaiting is set.
                CheckoutButtons(
                    cashbackMiniBadge = basket.cashbackMiniBadge,
                    isSubscribed = hasCheckoutSupplement,
                    productsCost = basket.productsCost,
                    isNotBlocked = isNotBlocked,
                    isExpressAwaiting = isExpressAwaiting,
                    isHybridDelivery = isHybridDelivery,
                    onCheckoutClick = onCheckoutClick,
                    onCheckoutSupplementClick = onCheckoutSupplementClick,
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .height(72.dp),
                )
            }
        }
        // Declared after the Column so it draws on top of the content, centred at the top edge.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = Color(0xFF53C95A),
        )
    }
    // Fires each time the visibility flag changes to true. Scrolling back above 75% and down again
    // reports the recommendations as seen a second time.
    LaunchedEffect(key1 = isRecommendationBlockVisible, block = {
        if (isRecommendationBlockVisible) {
            onUserSeenRecommendations()
        }
    })
}

/**
 * Shows the empty-cart illustration, texts and a button that leads to the catalogue.
 */
@Composable
private fun BasketEmptyContent(
    onNavigateCatalogClick: () -> Unit,
) {
    // The Lottie composition loads asynchronously and is null until then, so EmptyScreenContent
    // first receives null.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = R.raw.animation_empty_cart,
        ),
    )
    // Arguments are positional and must follow EmptyScreenContent's parameter order: modifier,
    // title, animation, description, a Boolean flag, button text, then click handler.
    EmptyScreenContent(
        Modifier.fillMaxSize(),
        localizedString(StringKey.BasketEmpty),
        composition,
        localizedString(StringKey.BasketEmptyDescription),
        false,
        localizedString(StringKey.BasketGoCatalog),
        onNavigateCatalogClick,
    )
}

/**
 * Tappable row showing the delivery-address caption and the current address name, with a trailing
 * arrow. Any tap on the row calls onAddressClicked.
 */
@Composable
private fun AddressComponent(
    dvo: AddressDVO?,
    onAddressClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onAddressClicked,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the width left after the arrow icon, so long names
        // are ellipsised rather than pushing the icon off screen.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = localizedString(StringKey.AddressItemTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = Color(0xFF53C95A),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().caption,
            )
            // Falls back to the "add address" prompt when there is no address or its localized
            // name is blank. For example, a name made only of spaces shows the prompt.
            Text(
                text = dvo?.getName(LocalLocalization.current)?.takeIf(String::isNotBlank)
                    ?: localizedString(StringKey.AddressesAddAddressTitle),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = Color(0xFF4F4F4F),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().title,
            )
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp),
            tint = Color(0xFF333333),
        )
    }
}

/**
 * Chooses between two button layouts. With isSubscribed set and no express wait, it shows a pair
 * of buttons: add to the existing order, or create a new one. In every other case it shows one
 * payment button with the cost. isNotBlocked only changes the visual style; it does not disable
 * the buttons.
 */
@Composable
private fun CheckoutButtons(
    modifier: Modifier = Modifier,
    cashbackMiniBadge: CashbackMiniBadge?,
    isSubscribed: Boolean,
    productsCost: Double,
    isNotBlocked: Boolean,
    isExpressAwaiting: Boolean,
    isHybridDelivery: Boolean,
    onCheckoutClick: () -> Unit,
    onCheckoutSupplementClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(8.dp)
            .testTag("container_buttons"),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // When isExpressAwaiting is set, the supplement pair is skipped even for subscribed users
        // and the single payment button is shown.
        if (isSubscribed && !isExpressAwaiting) {
            PrimaryButton(
                modifier = Modifier.testTag("button_order_supplement_checkout"),
                style = if (isNotBlocked) ButtonStyle.Active else ButtonStyle.Inactive,
                text = localizedString(StringKey.OrderSupplementAddToOrder),
                onClick = onCheckoutSupplementClick,
            )
            SecondaryButton(
                modifier = Modifier.testTag("button_checkout"),
                style = if (isNotBlocked) ButtonStyle.Active else ButtonStyle.Inactive,
                text = localizedString(StringKey.BasketCheckoutCreateNewOrder),
                onClick = onCheckoutClick,
            )
        } else {
            // Without hybrid delivery, the title switches to the express-unavailable text and
            // isEnabled below is false, so the button shows why checkout cannot proceed.
            val title = if (isHybridDelivery) {
                localizedString(
                    StringKey.BasketCheckoutConfirm,
                )
            } else {
                localizedString(
                    StringKey.BasketCheckoutExpressUnavailable,
                )
            }
            // isEnabled follows isHybridDelivery alone. Style still follows isNotBlocked, so a
            // button can look active yet be disabled, or the other way round.
            PaymentButton(
                title = title,
                price = productsCost,
                style = if (isNotBlocked) ButtonStyle.Active else ButtonStyle.Inactive,
                cashbackMiniBadge = cashbackMiniBadge,
                isEnabled = isHybridDelivery,
                onClick = onCheckoutClick,
            )
        }
    }
}

/**
 * Design-time preview of the payment button with a positive price and with a zero price, both
 * enabled and with no cashback badge.
 */
@Preview
@Composable
private fun CheckoutButtonsPreview() {
    AppTheme {
        Column(
            modifier = Modifier.then(
                other = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .padding(16.dp),
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            PaymentButton(
                modifier = Modifier,
                title = localizedString(StringKey.BasketCheckoutConfirm),
                price = 1800.0,
                isEnabled = true,
                cashbackMiniBadge = null,
                style = ButtonStyle.Active,
                onClick = { },
            )
            PaymentButton(
                modifier = Modifier,
                title = localizedString(StringKey.BasketCheckoutConfirm),
                price = 0.0,
                isEnabled = true,
                cashbackMiniBadge = null,
                style = ButtonStyle.Active,
                onClick = { },
            )
        }
    }
}

/**
 * Confirmation dialog for clearing the basket. The owner of the visibility flag must hide it in
 * both callbacks, as BasketScreen does.
 */
@Composable
private fun ClearBasketConfirmationDialog(
    onClearConfirm: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // onDismissClick is passed as the dialog's dismiss handler, so closing it from outside acts
    // like the cancel button.
    AppDialog(
        onDismissClick,
    ) {
        Column(
            modifier = Modifier.testTag("dialog_basket_clear")
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = localizedString(StringKey.BasketClearConfirmationTitle),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = appTypography().headline,
            )
            Spacer(
                modifier = Modifier
                    .height(12.dp),
            )
            Text(
                text = localizedString(StringKey.BasketClearConfirmationDescription),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = Color(0xFF828282),
                textAlign = TextAlign.Center,
                style = appTypography().body,
            )
            Spacer(
                modifier = Modifier
                    .height(10.dp),
            )
            // Fixed 220dp width so both buttons line up regardless of label length.
            PrimaryButton(
                modifier = Modifier
                    .width(220.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("button_clear_confirm"),
                text = localizedString(StringKey.BasketClear),
                onClick = onClearConfirm,
            )
            Spacer(
                modifier = Modifier
                    .height(10.dp),
            )
            SecondaryButton(
                modifier = Modifier
                    .width(220.dp)
                    .align(Alignment.CenterHorizontally),
                text = localizedString(StringKey.Cancel),
                onClick = onDismissClick,
            )
        }
    }
}

/**
 * Rounded banner telling the user about express delivery, with the period title inserted into a
 * localized sentence.
 */
@Composable
private fun ExpressDeliveryLabel(
    express: Express,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 60.dp)
            .padding(horizontal = 17.dp)
            .background(
                color = colorResource(id = R.color.secondary_30),
                shape = RoundedCornerShape(10.dp),
            ),
    ) {
        // Lowercased so the period title reads naturally in the middle of the localized sentence.
        val title = express.period.title.lowercase()
        Text(
            text = localizedString(StringKey.ExpressDeliveryBasketLabel, title),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 17.dp),
            color = colorResource(id = R.color.secondary_70),
            style = appTypography().caption,
        )
    }
}

/**
 * Title bar with the basket title centred and an animated clear button at the end.
 */
@Composable
private fun Header(
    hasChanged: Boolean,
    onClearBasketClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        Box(
            modifier = Modifier
                .heightIn(min = 52.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = localizedString(StringKey.BasketTitle),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF333333),
                style = appTypography().title,
            )
            // The clear button scales and fades in or out as hasChanged toggles, aligned to the
            // end of the title row.
            androidx.compose.animation.AnimatedVisibility(
                visible = hasChanged,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut(),
            ) {
                Button(
                    onClick = onClearBasketClick,
                    modifier = Modifier
                        .clip(RoundedCornerShape(6.dp))
                        .testTag("button_clear"),
                ) {
                    Text(
                        text = localizedString(StringKey.BasketClear),
                    )
                }
            }
        }
    }
}

/**
 * Maps the recommendation tab state to UI. Loading and Idle show placeholders, Loaded shows the
 * product row, and Error or any other state shows nothing. Each callback is tagged with the
 * recommendation list's type before being passed on.
 */
@Composable
private fun RecommendationProductsComponent(
    recommendationsState: TabState,
    onAction: (BasketViewModel.Action) -> Unit,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onUserScrollRecommendations: () -> Unit,
) {
    when (recommendationsState) {
        TabState.Loading, TabState.Idle -> {
            RecommendationProductsLoading()
        }

        is TabState.Loaded -> {
            // Unchecked cast: a Loaded state holding anything other than Recommendations throws
            // ClassCastException here.
            val data = recommendationsState.data as Recommendations
            RecommendationProductsContent(
                products = data.products,
                onAction = onAction,
                onClick = { productId ->
                    onProductClicked(
                        productId,
                        data.type,
                    )
                },
                onToggleFavorites = { product, _, _ ->
                    onToggleFavorites(
                        product,
                        data.type,
                    )
                },
                onValueChanged = { product, value ->
                    onProductValueChanged(
                        product,
                        value,
                        data.type,
                    )
                },
                onManualInputClick = onManualInputClick,
                onUserScrollRecommendation = onUserScrollRecommendations,
            )
        }

        is TabState.Error -> Unit
        else -> Unit
    }
}

/**
 * Placeholder for the recommendations block: a title bar and five 100dp square tiles in a row,
 * with user scrolling disabled.
 */
@Composable
private fun RecommendationProductsLoading() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Shimmer(
            modifier = Modifier
                .size(
                    width = 340.dp,
                    height = 20.dp,
                ),
        )
        // The scrollable modifier uses its own throwaway state with enabled = false and is not
        // tied to this LazyRow's scroll state.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .scrollable(
                    state = rememberLazyListState(),
                    orientation = Orientation.Horizontal,
                    enabled = false,
                ),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            items(
                count = 5,
            ) {
                Shimmer(
                    modifier = Modifier.size(
                        size = 100.dp,
                    ),
                )
            }
        }
    }
}

/**
 * Horizontal row of recommended product cards. It reports each scroll the user starts through
 * onUserScrollRecommendation.
 */
@Composable
private fun RecommendationProductsContent(
    products: List<Product>,
    onAction: (BasketViewModel.Action) -> Unit,
    onClick: (String) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onValueChanged: (Product, Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onUserScrollRecommendation: () -> Unit,
) {
    val scrollState = rememberLazyListState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The title is hidden when there are no products. The LazyRow is still composed, but with
        // no items.
        if (products.isNotEmpty()) {
            Text(
                text = localizedString(StringKey.BasketRecommendationsTitle),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = Color(0xFF333333),
                style = appTypography().title,
            )
        }
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = scrollState,
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            // Keys are prefixed with "recommendation:" so each card keeps its state by product id.
            // Duplicate ids in products would give duplicate keys, which LazyRow rejects.
            items(
                items = products,
                key = { "recommendation:" + it.id },
            ) { product ->
                RegularProductCard(
                    RecommendationProductProvider(product),
                    { onClick(it.id) },
                    onManualInputClick,
                    Modifier,
                    onToggleFavorites,
                    onValueChanged,
                    false,
                    PlusClickedHandler(onAction, product),
                    false,
                )
            }
        }
    }
    // Restarts whenever the scroll-in-progress flag changes and reports only when it becomes true.
    // Every separate fling or drag therefore calls onUserScrollRecommendation once.
    LaunchedEffect(scrollState.isScrollInProgress) {
        if (scrollState.isScrollInProgress) {
            onUserScrollRecommendation()
        }
    }
}
