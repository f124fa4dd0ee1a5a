/*
 * Renders a home-screen mega banner for one product and turns user input on it into HomeAction
 * events passed to the caller's onHomeAction callback. NewHomeMegaBannerComponent reads the
 * product and its shelf state from the MegaBannerComponent and lays out the title, the banner card
 * and the stepper. It keeps two pieces of remembered state: the stepper view state and the time of
 * the last accepted banner tap. Stepper callbacks go through handleStepperAction. basketQuantity
 * supplies the cart quantity used to price the optional cashback counter. Nothing here changes the
 * basket directly; each change goes out as an action.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kz.zenleria.arbuzkz.analytics.Source
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.toStepperViewData
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountView
import kz.zenleria.arbuzkz.home.domain.component.MegaBannerComponent
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.presentation.HomeAction
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductReferrer
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.toStepperViewState
import unnamed.appTypography

/**
 * The mega banner: a section title, a large banner image that opens the product (taps closer than
 * 400 ms to the previous one are ignored), the banner title and description, the product stepper
 * and, when the FreedomCashbackCounter flag is on, the cashback counter over the banner.
 */
@Composable
fun NewHomeMegaBannerComponent(
    component: MegaBannerComponent,
    onHomeAction: (HomeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val productState = component.productState
    val product = component.product
    // The stepper state is rebuilt whenever the basket state or availability changes, so it does
    // not keep an old quantity after the basket updates elsewhere.
    val stepperViewState = remember(productState.basketState, product.isAvailable) {
        mutableStateOf(product.toStepperViewState(productState.basketState))
    }
    // A one-element array remembered across recompositions holds the last accepted tap time.
    // Writing to it does not trigger recomposition, unlike a state object. Starting at 0 lets the
    // first tap through.
    val lastClickTime = remember { longArrayOf(0L) }

    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = component.componentTitle,
            style = appTypography().titleStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Padding comes before clip and background, so the outer margin stays transparent while
        // the white fill takes the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0xFFFFFFFF)),
        ) {
            Column(Modifier.fillMaxWidth()) {
                AsyncImage(
                    model = component.bannerImage,
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            // With the 400 ms gap, a tap at 1000 ms is accepted and stored. A tap
                            // at 1300 ms is dropped and does not update the stored time. A tap at
                            // 1450 ms is accepted, since 450 >= 400.
                            val now = System.currentTimeMillis()
                            if (now - lastClickTime[0] >= 400L) {
                                lastClickTime[0] = now
                                // The details arguments carry the product id, the Home source, the
                                // MegaBanner referrer and the banner id for analytics.
                                onHomeAction(
                                    HomeAction.MegaBannerClick(
                                        ProductDetailsFragment.Args(
                                            component.product.id,
                                            ProductSource.Home,
                                            ProductReferrer.MegaBanner,
                                            bannerIdForAnalytics = component.bannerId,
                                        )
                                    )
                                )
                            }
                        },
                )
                Text(
                    text = component.bannerTitle,
                    style = appTypography().headline.copy(color = Color(0xFF4F4F4F), fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 12.dp, end = 12.dp),
                )
                Text(
                    text = component.bannerDescription,
                    style = appTypography().bodyStyle,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                )
                // Reading stepperViewState.value here makes the stepper recompose when the held
                // state changes. The shown code never writes to it, so it changes only when the
                // remember keys above change.
                SimpleStepperView(
                    stepperViewState.value,
                    product.toStepperViewData(),
                    { action -> handleStepperAction(onHomeAction, product, productState, action) },
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                )
            }
            // The flag is read on every recomposition. The counter comes after the Column inside
            // the Box, so it draws over the banner at its top end corner.
            if (RemoteConfig.getBoolean(RemoteConfig.Key.FreedomCashbackCounter)) {
                // The price is the actual price times the cart quantity, or times the minimum step
                // when the product is not in the cart. For example, a price of 500 with 3 in the
                // cart gives 1500, and with no cart entry and a minimum step of 1 it gives 500.
                CashbackCountView(
                    price = product.priceActual * (basketQuantity(productState.basketState) ?: product.quantityMinStep),
                    isSelectCounter = true,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(width = 100.dp, height = 150.dp)
                        .padding(top = 2.dp),
                    analyticsSource = Source.MegaBanner,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

/** The quantity in the cart, or null when the product is not there. */
private fun basketQuantity(state: BasketState): Double? = when (state) {
    is BasketState.InBasket -> state.quantity
    is BasketState.Changed -> state.quantity
    else -> null
}

/**
 * Translates stepper events into home actions tagged with the mega banner recommendation type. A
 * manual input tap sends a quantity-entry event with the product id. A value change sends an
 * UpdateProduct built from the shelf product and its state, together with the new quantity.
 * Repeated plus clicks and state changes produce no action.
 */
private fun handleStepperAction(
    onHomeAction: (HomeAction) -> Unit,
    product: ShelfProductInfo,
    productState: ShelfProductState,
    action: SimpleStepperViewAction,
) {
    when (action) {
        is SimpleStepperViewAction.ManualInputClick -> onHomeAction(
            HomeAction.ManualInputEvent(
                product.id,
                ProductSource.Home,
                RecommendationType.MEGA_BANNER.value
            )
        )
        is SimpleStepperViewAction.ValueChanged -> onHomeAction(
            HomeAction.UpdateProduct(
                Product.fromShelfProduct(product, productState),
                action.quantity,
                ProductSource.Home,
                recommendationType = RecommendationType.MEGA_BANNER
            )
        )
        is SimpleStepperViewAction.PlusClickedMoreThan2Times,
        is SimpleStepperViewAction.StateChanged -> Unit
    }
}
