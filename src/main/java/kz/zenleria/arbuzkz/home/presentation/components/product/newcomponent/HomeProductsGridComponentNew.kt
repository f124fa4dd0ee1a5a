/*
 * Lays out one row of shelf product cards, plus the open-all tile for carousels. A grid row takes
 * at most as many products as it has columns and looks up each product's basket and favourite
 * state by id. It turns the card's callbacks into calls carrying that product's id. The open-all
 * tile is sized like a NewRegular card so it lines up with the cards beside it.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.NewProductCard
import unnamed.ShelfProductStates
import unnamed.appTypography

/**
 * One row of a shelf grid: two or three product cards of equal width (Grid2 or Grid3); a short
 * last row keeps its empty cells.
 */
@Composable
fun HomeProductsGridComponentNew(
    products: List<ShelfProductInfo>,
    shelfProductState: ShelfProductStates,
    layout: Component.ProductsComponentNew.Layout,
    onProductClick: (productId: String) -> Unit,
    isFavoritesButtonEnabled: Boolean,
    onToggleFavorites: (productId: String, addToFavorites: Boolean, inputType: FavoritesInputType) -> Unit,
    onProductValueChanged: (String, Double) -> Unit,
    onManualInputClick: (productId: String) -> Unit,
    onPlusClickedMoreThan2Times: (productId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Grid3 gives three columns; every other layout, Grid2 included, gives two.
    val columns = if (layout == Component.ProductsComponentNew.Layout.Grid3) 3 else 2
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Each column has weight 1, so a row of 2 products in Grid3 keeps a Spacer in the third
        // cell and the cards stay the width they have in full rows. Products past the column count
        // are never drawn: 4 products in Grid2 show only the first 2.
        for (column in 0 until columns) {
            val item = products.getOrNull(column)
            if (item == null) {
                Spacer(Modifier.weight(1f))
                continue
            }
            // A product with no entry in the state map is shown as not in the basket, not a
            // favourite and IDLE.
            val productState = shelfProductState[item.id]
            // Heart taps always report FavoritesInputType.Heart; the stepper's StateChanged is
            // ignored, and its other actions go out with the product id.
            NewProductCard(
                modifier = Modifier.weight(1f),
                shelfProductInfo = item,
                basketState = productState?.basketState ?: BasketState.NotInBasket,
                cardType = CardType.NewRegular,
                isFavorite = productState?.isInFavorites ?: false,
                isOverlayEnabled = isFavoritesButtonEnabled,
                favoritesState = productState?.favoriteState ?: FavoriteState.IDLE,
                onToggleFavorites = { addToFavorites ->
                    onToggleFavorites(item.id, addToFavorites, FavoritesInputType.Heart)
                },
                onClick = { onProductClick(item.id) },
                onSimpleStepperViewAction = { action ->
                    when (action) {
                        is SimpleStepperViewAction.ValueChanged -> onProductValueChanged(item.id, action.quantity)
                        is SimpleStepperViewAction.StateChanged -> Unit
                        is SimpleStepperViewAction.ManualInputClick -> onManualInputClick(item.id)
                        is SimpleStepperViewAction.PlusClickedMoreThan2Times -> onPlusClickedMoreThan2Times(item.id)
                    }
                },
            )
        }
    }
}

/** The last tile of a shelf carousel: opens the whole collection. */
@Composable
fun HomeProductsCarrouselOpenAllItem(
    buttonText: String,
    onClick: () -> Unit,
) {
    // clip comes before background and clickable, so the fill and the touch ripple follow the 12
    // dp rounded corners.
    Box(
        modifier = Modifier
            .width(CardType.NewRegular.getWidth().dp)
            .height(CardType.NewRegular.getHeight().dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF4F4F4))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = buttonText, style = appTypography().titleSmall, textAlign = TextAlign.Center)
    }
}
