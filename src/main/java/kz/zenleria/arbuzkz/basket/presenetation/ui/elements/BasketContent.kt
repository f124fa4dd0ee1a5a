/*
 * Composes the basket body as one full-width column: a remaining-sum label, an awaiting banner,
 * the product list and a subscription banner. Each section except the product list is switched by
 * a flag from the caller. The function keeps no state of its own: every list, flag and value comes
 * in as a parameter. User events leave only through the callback lambdas, and the repeated-plus
 * event is wrapped into a view model action first.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.analytics.BannerType
import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.presenetation.BasketViewModel
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.subscription.presentation.banners.SubscriptionBannerComponent

@Composable
fun BasketContent(
    showNonEmptyCart: Boolean,
    cart: Cart,
    discount: Discount,
    isEmptyCart: Boolean,
    showBanner: Boolean,
    unavailableProducts: List<Product>,
    changedAndInBasketProducts: List<Product>,
    isSkuCodesListEmpty: Boolean,
    onAction: (BasketViewModel.Action) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
    onSubscriptionBannerClick: (BannerType) -> Unit,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onManualInputClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The label is shown only while showNonEmptyCart is true, and it slides in and out rather
        // than popping.
        AnimatedVisibility(visible = showNonEmptyCart) {
            // Shows the cart's remainingSumTillFree value as given, with no formatting or clamping
            // here.
            SumTillFreeLabel(cart.remainingSumTillFree)
        }
        // The express-awaiting banner animates in and out with its flag.
        AnimatedVisibility(visible = isEmptyCart) { ExpressAwaitingBanner() }
        // Arguments are positional, so their order must match ProductBasketContent's parameter
        // order exactly. The inline lambda turns a product into Action.PlusClickedMoreThan2Times
        // and sends it through onAction.
        ProductBasketContent(
            unavailableProducts,
            changedAndInBasketProducts,
            isSkuCodesListEmpty,
            onProductValueChanged,
            onProductClicked,
            onToggleFavorites,
            onRemoveClicked,
            onManualInputClick,
            { product -> onAction(BasketViewModel.Action.PlusClickedMoreThan2Times(product)) },
            onReplaceProductClicked,
        )
        // The subscription banner is hidden while the flag is set.
        if (!showBanner) {
            // Gets the cart's savingAmount with the discount, and reports banner clicks as a
            // BannerType through onSubscriptionBannerClick.
            SubscriptionBannerComponent(cart.savingAmount, discount, onSubscriptionBannerClick)
        }
    }
}
