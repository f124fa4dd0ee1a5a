/*
 * Renders a paged product catalog as a grid of large product cards, plus separate error and
 * loading layouts. ProductsList reads products from LazyPagingItems by index and hands each one to
 * a LargeProductCard together with the caller's callbacks, so every user action goes back up to
 * the caller. After the products it appends a trailing section chosen by the append LoadState.
 * ProductsListError and ProductsListLoading take no paging state, so the caller decides when to
 * show them instead of the list.
 */
package kz.zenleria.arbuzkz.catalog.presentation.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.product.entity.Product
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.paging.compose.LazyPagingItems
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import unnamed.Button
import unnamed.ButtonSize
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.ErrorMessage
import androidx.paging.LoadState
import unnamed.RateTextKeys
import unnamed.gridItem
import unnamed.stringResource

/**
 * Number of single items ProductsListLoading adds after its first two.
 */
private const val LOADING_PRODUCT_AMOUNT = 9

@Composable
fun ProductsList(
    products: LazyPagingItems<Product>,
    greedState: LazyGridState,
    loadMoreState: LoadState,
    onProductClick: (Product) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onValueChanged: (Product, Double) -> Unit,
    onRetryLoadPageClick: () -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
) {
    // The caller owns the grid state, so it keeps the scroll position and can read or drive it
    // from outside.
    DefaultLargeCardVerticalGrid(state = greedState) {
        // itemCount can include positions that are not loaded yet. Indexing with products[index]
        // lets Paging fetch nearby pages, and it returns null for those positions, which the let
        // skips without drawing a card.
        items(products.itemCount) { index ->
            products[index]?.let { product ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                        .gridItem(index),
                    contentAlignment = Alignment.Center,
                ) {
                    LargeProductCard(
                        product = { product },
                        onProductClick = onProductClick,
                        onManualInputClick = onManualInputClick,
                        onToggleFavorites = onToggleFavorites,
                        onValueChanged = onValueChanged,
                        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                    )
                }
            }
        }
        // The trailing section follows the append state. Loading adds two items, Error adds one
        // retry block, and NotLoading adds nothing.
        when (loadMoreState) {
            is LoadState.Loading -> items(2) {
            }

            is LoadState.Error -> item {
                ProductListPageError(onRetryLoadPageClick)
            }

            is LoadState.NotLoading -> Unit
        }
    }
}

/**
 * Full-width error for the whole list, using the same message as the page error below.
 */
@Composable
fun ProductsListError(
    onRetryClick: () -> Unit,
) {
    ErrorMessage(
        modifier = Modifier.fillMaxWidth(),
        message = stringResource(RateTextKeys.FailedToLoadProducts),
        onRetry = onRetryClick,
    )
}

/**
 * Standalone loading grid with no paging input.
 */
@Composable
fun ProductsListLoading() {
    DefaultLargeCardVerticalGrid {
        items(2) {
        }
        // The loop calls item once per iteration, so the grid gets 2 + 9 = 11 items in total.
        repeat(LOADING_PRODUCT_AMOUNT) {
            item {
            }
        }
    }
}

/**
 * Inline footer shown when loading the next page fails. It places the message and a small retry
 * button 3.dp apart, both centered horizontally.
 */
@Composable
private fun ProductListPageError(
    onRetryLoadPageClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(1f),
    ) {
        Text(
            text = stringResource(RateTextKeys.FailedToLoadProducts),
            modifier = Modifier
                .fillMaxWidth(1f),
            textAlign = TextAlign.Companion.Center,
        )
        Button(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            onClick = onRetryLoadPageClick,
            size = ButtonSize.Small,
            text = stringResource(RateTextKeys.ActionRetry),
        )
    }
}
