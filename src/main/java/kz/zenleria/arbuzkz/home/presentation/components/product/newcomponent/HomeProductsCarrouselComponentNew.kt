/*
 * Renders a horizontally scrolling row of product cards for one home-screen shelf, optionally
 * followed by a trailing item that opens the whole collection. Each card looks up its basket,
 * favorite and favorite-request state by product id in the shared state holder, and falls back to
 * defaults when no entry exists. Card interactions become calls to the caller's callbacks, each
 * carrying the product's id, and the composable holds no state of its own.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.presentation.model.ShelfProductState
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.regularProductCardNew.NewProductCard
import unnamed.ShelfProductStates
import unnamed.indexedItemModifier

/**
 * Only the trailing item reads button, and only for its text. showOpenAllItem alone decides
 * whether that item appears, so a null button still shows it.
 */
@Composable
fun HomeProductsCarrouselComponentNew(
    shelfProductInfo: List<ShelfProductInfo>,
    shelfProductState: ShelfProductStates,
    button: Component.ActionButton?,
    onProductClick: (productId: String) -> Unit,
    isFavoritesButtonEnabled: Boolean,
    onToggleFavorites: (productId: String, addToFavorites: Boolean, inputType: FavoritesInputType) -> Unit,
    onProductValueChanged: (String, Double) -> Unit,
    onManualInputClick: (productId: String) -> Unit,
    onPlusClickedMoreThan2Times: (productId: String) -> Unit,
    showOpenAllItem: Boolean,
    onOpenCollectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    // The 16dp content padding insets the first and last cards inside the scrollable area, and the
    // 12dp spacing separates neighbouring items, including the trailing item.
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        // No key is supplied, so items are keyed by position. The index also goes to
        // indexedItemModifier.
        itemsIndexed(
            items = shelfProductInfo,
        ) { index: Int, item: ShelfProductInfo ->
            val productState: ShelfProductState? = shelfProductState[item.id]
            // A product with no entry in the state holder renders as not in basket, not favorite
            // and FavoriteState.IDLE. The favorites overlay follows isFavoritesButtonEnabled for
            // every card.
            NewProductCard(
                modifier = Modifier.indexedItemModifier(index),
                shelfProductInfo = item,
                basketState = productState?.basketState
                    ?: BasketState.NotInBasket,
                cardType = CardType.NewRegular,
                isOverlayEnabled = isFavoritesButtonEnabled,
                isFavorite = productState?.isInFavorites ?: false,
                favoritesState = productState?.favoriteState ?: FavoriteState.IDLE,
                onToggleFavorites = { addToFavorites: Boolean ->
                    onToggleFavorites(
                        item.id,
                        addToFavorites,
                        FavoritesInputType.Heart
                    )
                },
                onClick = {
                    onProductClick(item.id)
                },
                onSimpleStepperViewAction = {
                    when (it) {
                        is SimpleStepperViewAction.ValueChanged -> {
                            // The stepper's quantity is forwarded as a Double. StateChanged is
                            // ignored, so only these three action kinds reach the caller.
                            onProductValueChanged(
                                item.id,
                                it.quantity
                            )
                        }

                        is SimpleStepperViewAction.StateChanged -> Unit

                        is SimpleStepperViewAction.ManualInputClick -> {
                            onManualInputClick(item.id)
                        }

                        is SimpleStepperViewAction.PlusClickedMoreThan2Times -> {
                            // Each stepper action is mapped to its own callback and carries only
                            // the product id.
                            onPlusClickedMoreThan2Times(item.id)
                        }
                    }
                },
            )
        }

        // This item is added after all products, so when shown it is always the last entry in the
        // row.
        if (showOpenAllItem) {

            item {
                HomeProductsCarrouselOpenAllItem(
                    buttonText = button?.text ?: "",
                    onClick = onOpenCollectionClick
                )
            }
        }
    }
}
