/*
 * Renders the recommendation screen shown after the cart: a header and a grid of large product
 * cards stacked in a column, with a payment button laid over the bottom of a full-screen white
 * Box. No state is held here. Every click, quantity change and favorite toggle becomes a
 * RecommendationAction passed to the single onAction callback. The cart only supplies the button's
 * price and bonus badge.
 */
package kz.zenleria.arbuzkz.recommendation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.basket.domain.entity.Cart
import kz.zenleria.arbuzkz.basket.presenetation.ui.elements.PaymentButton
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.recommendation.presentation.RecommendationViewModel.RecommendationAction

import androidx.compose.ui.graphics.Color
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.appTypography
import unnamed.StringResources
import unnamed.UiAction
import unnamed.stringResource

/**
 * cart may be null; the button then shows a price of 0.0 and no bonuses. productList is rendered
 * in the order given.
 */
@Composable
internal fun RecommendationScreen(
    cart: Cart?,
    productList: List<Product>,
    onAction: (UiAction) -> Unit,
) {
    // A Box lets the payment button sit on top of the column instead of taking a slot in its flow.
    // The test tag identifies the whole screen in UI tests.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF))
            .testTag("screen_recommendation"),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Header(onAction = onAction)

            ProductsList(
                modifier = Modifier.testTag(tag = "list_products"),
                products = productList,
                onAction = onAction,
            )
        }

        // Declared after the Column, so it is drawn above the grid. It sends the same
        // OnCheckoutClicked action as the header's arrow button.
        PaymentButton(
            modifier = Modifier
                .padding(all = 8.dp)
                .align(Alignment.BottomCenter),
            checkoutTitle = stringResource(StringResources.BasketCheckoutConfirm),
            checkoutPrice = cart?.productsCost ?: 0.0,
            bonuses = cart?.cashbackMiniBadge,
            onClick = {
                onAction(RecommendationAction.OnCheckoutClicked)
            },
        )
    }
}

/**
 * Top bar with a close icon on the left, a centered title and an arrow on the right. All three are
 * aligned inside one Box, so the title stays centered whatever the widths of the buttons.
 */
@Composable
fun Header(
    onAction: (UiAction) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
    ) {
        // remember, keyed on onAction, keeps the same click lambda across recompositions and
        // rebuilds it only when a new callback is passed. The close icon sends OnBackPressed.
        IconButton(
            modifier = Modifier.align(Alignment.CenterStart),
            onClick = remember(onAction) { { onAction(RecommendationAction.OnBackPressed) } },
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color(0xFF000000),
                )
            },
        )

        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(StringResources.AddSomethingElse),
            style = appTypography().titleSmall,
            color = Color(0xFF333333),
        )

        // This arrow and the payment button emit the same checkout action.
        IconButton(
            modifier = Modifier.align(Alignment.CenterEnd),
            onClick = remember(onAction) { { onAction(RecommendationAction.OnCheckoutClicked) } },
            content = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    tint = Color(0xFF000000),
                )
            },
        )
    }
}

/**
 * Each card callback is an object that captures onAction, plus the product for taps, and maps the
 * card event to one RecommendationAction.
 */
@Composable
fun ProductsList(
    modifier: Modifier = Modifier,
    products: List<Product>,
    onAction: (UiAction) -> Unit,
) {
    // The 72 dp bottom padding stops the last row from ending underneath the payment button that
    // RecommendationScreen draws over the bottom edge.
    DefaultLargeCardVerticalGrid(
        modifier = modifier.padding(bottom = 72.dp),
    ) {
        // No key is passed, so the grid tracks items by their position in products.
        itemsIndexed(
            items = products,
        ) { _, product ->
            LargeProductCard(
                modifier = Modifier.padding(8.dp),
                product = { product },
                isFavoritesButtonEnabled = true,
                onProductClick = RecommendationScreenProductsListClosure1x1x1x1(onAction, product),
                onManualInputClick = RecommendationScreenProductsListClosure1x1x1x2x1(onAction),
                onPlusClickedMoreThan2Times = RecommendationScreenProductsListClosure1x1x1x5x1(onAction),
                onValueChanged = RecommendationScreenProductsListClosure1x1x1x4x1(onAction),
                onToggleFavorites = RecommendationScreenProductsListClosure1x1x1x3x1(onAction),
            )
        }
    }
}
