/*
 * Shows a product's details from a ProductDetailsState and sends every user action back through
 * onUiEvent. Top action buttons are always shown. Below them, the body switches on productState
 * between a retry view, the data with a stepper bar overlaid, and a loading view. A one-shot
 * dialog event arrives as productEvent, is handled in a LaunchedEffect and is then reset by
 * sending Idle through onUiEvent. The caller must therefore feed that Idle back in as the next
 * productEvent.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import java.net.URI

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperBottomBar
import kz.zenleria.arbuzkz.core.util.rememberViewInteropNestedScrollConnection
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTopActionButtons
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.toStepperViewState

import unnamed.TabState

@Composable
fun ProductDetailsScreen(
    state: ProductDetailsState,
    onUiEvent: (ProductUiEvent) -> Unit,
    productEvent: ProductUiEvent.ProductDialogEvent,
    onShareProductClicked: (productCardUrl: URI) -> Unit,
    onAlcoAlert: (Double) -> Unit,
) {
    val network = rememberViewInteropNestedScrollConnection()

    // Copying with alpha 0 makes the background fully transparent. systemBarsPadding keeps the
    // content clear of the system bars. The nested scroll connection is attached to the whole
    // surface.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF).copy(alpha = 0f))
            .systemBarsPadding()
            .nestedScroll(network)
    ) {
        // The column takes the Surface's height so the weighted body below gets the space under
        // the buttons; the product data scrolls in its own list.
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            ProductDetailsTopActionButtons(
                state.isFavorite,
                state,
                {
                    // The share click is always logged. Sharing only happens when the state is
                    // Success, its data is a Product and that product has a non-null uri;
                    // otherwise the click does nothing else.
                    ECommerceKit.log(ECommerceEvent.ClickShareButton)
                    ((state.productState as? TabState.Success)?.data as? Product)?.uri?.let {
                        onShareProductClicked(it)
                    }
                },
                onUiEvent,
                Modifier.fillMaxWidth()
            )
            // weight(1f) gives this Box all the height left under the buttons. Being a Box, it
            // lets the stepper bar sit over the data at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFF5F5F5))
                    .testTag("screen_product_details")
            ) {
                // Failure and Error share one retry view. Any other state falls to the loading
                // placeholder.
                when (val productState = state.productState) {
                    is TabState.Failure, is TabState.Error -> ProductDetailsError(
                        {
                            // Retry requests the product first, then its recommendations.
                            onUiEvent(ProductUiEvent.LoadProduct())
                            onUiEvent(ProductUiEvent.LoadRecommendations())
                        }
                    )
                    is TabState.Success -> {
                        ProductDetailsData(
                            state,
                            onUiEvent
                        )
                        // This branch expects the Success data to be a Product and casts it
                        // directly, unlike the optional cast in the share handler.
                        val product = productState.data as Product
                        // True only when the user is subscribed and the product has at least one
                        // FriendsDiscount label. For example, a subscribed user with no such label
                        // gives false.
                        val isShowedFriendsDiscountOnProfile =
                            state.isSubscribed && product.labels.any { label ->
                                label is Product.Label.FriendsDiscount
                            }
                        // Both stepper changes and manual input are tagged with
                        // ProductSource.ProductDetails, so basket events can be traced to this
                        // screen.
                        StepperBottomBar(
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.BottomCenter),
                            product.toStepperViewState(),
                            product,
                            isShowedFriendsDiscountOnProfile,
                            { quantity: Double ->
                                onUiEvent(
                                    ProductUiEvent.UpdateBasket(quantity, ProductSource.ProductDetails)
                                )
                            },
                            { it: Product ->
                                onUiEvent(
                                    ProductUiEvent.ManualInputEvent(it, ProductSource.ProductDetails)
                                )
                            }
                        )
                    }
                    else -> ProductDetailsLoading()
                }
                // Keyed on productEvent, so this effect runs again only when the event value
                // changes, not on every recomposition.
                LaunchedEffect(key1 = productEvent) {
                    if (productEvent != ProductUiEvent.ProductDialogEvent.Idle) {
                        when (productEvent) {
                            is ProductUiEvent.ProductDialogEvent.ShowAlcoAlert -> {
                                // Hands the quantity carried by the event to the caller's alert
                                // callback.
                                onAlcoAlert(productEvent.quantity)
                            }
                            ProductUiEvent.ProductDialogEvent.Idle -> {
                                // nothing
                            }
                        }
                    }
                    // Sending Idle after each run marks the event as consumed. If the caller keeps
                    // passing Idle, the key stays the same and the effect does not run again.
                    onUiEvent(ProductUiEvent.ProductDialogEvent.Idle)
                }
            }
        }
    }
}
