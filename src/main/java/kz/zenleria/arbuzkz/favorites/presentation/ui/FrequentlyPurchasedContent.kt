/*
 * Renders the frequently purchased tab by turning a TabState into one screen: a skeleton grid
 * while waiting, a login prompt or retryable error on failure, an empty view, or a product list.
 * List interactions become FavoritesAction values tagged with ProductSource.Favourites and go to
 * onAction. Product clicks, the empty-view action and the repeated-plus callback go straight to
 * their own parameters instead.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.ProductListView
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.ProductsEmptyView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import unnamed.ErrorScreen
import unnamed.LocalStringProvider
import unnamed.StringKey
import unnamed.TabState
import unnamed.getErrorMessage
import unnamed.localizedString

@Composable
fun FrequentlyPurchasedContent(
    resource: TabState,
    enabled: Boolean,
    onProductClick: (Product) -> Unit,
    onActionEmptyClick: () -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onAction: (FavoritesAction) -> Unit,
) {
    // Initial, Idle and Loading share the skeleton grid, so nothing distinguishes a request not
    // yet started from one in progress.
    when (resource) {
        TabState.Initial, TabState.Idle, TabState.Loading -> ProductsLoadingScreen()
        is TabState.Failure, is TabState.Error -> {
            // Signed out, the frequently purchased list asks the user to log in; signed in, it
            // shows the error with a retry.
            if (!enabled) {
                ErrorScreen(
                    text = localizedString(StringKey.AuthLoginToProfile),
                    buttonText = localizedString(StringKey.AuthLoginToProfile),
                    onButtonClick = { onAction(FavoritesAction.NavigateToAuth) },
                )
            } else {
                // Failure and Error both carry a cause. The safe cast reads it from Failure, and
                // the Error cast covers the other type this branch admits.
                val cause = (resource as? TabState.Failure)?.cause ?: (resource as TabState.Error).cause
                // The cause, the current string provider and EmptyDataTitle go to getErrorMessage
                // to build the text. Retry sends OnRetryLoad back through onAction.
                ErrorScreen(
                    error = getErrorMessage(cause, LocalStringProvider.current, StringKey.EmptyDataTitle),
                    onClick = { onAction(FavoritesAction.OnRetryLoad) },
                )
            }
        }

        is TabState.Content, is TabState.Loaded, is TabState.Success -> {
            // The three success states hold the list under different properties (data, data,
            // value). The cast to List<Product> is unchecked, so element types are not verified at
            // runtime.
            @Suppress("UNCHECKED_CAST")
            val products = when (resource) {
                is TabState.Content -> resource.data
                is TabState.Loaded -> resource.data
                else -> (resource as TabState.Success).value
            } as List<Product>
            // An empty list reports its action through onActionEmptyClick, not through onAction.
            if (products.isEmpty()) {
                ProductsEmptyView(onActionEmptyClick)
            } else {
                // The toggle callback ignores its Boolean argument and always sends
                // isInFavoritesScreen = false. Quantity changes and manual input carry the
                // Favourites source too.
                ProductListView(
                    products = products.toImmutableList(),
                    onProductClick = onProductClick,
                    onToggleFavorites = { product: Product, _: Boolean, type: FavoritesInputType ->
                        onAction(
                            FavoritesAction.ToggleFavorites(
                                productId = product.id,
                                source = ProductSource.Favourites,
                                type = type,
                                isInFavoritesScreen = false,
                            ),
                        )
                    },
                    onValueChanged = { product, quantity ->
                        onAction(FavoritesAction.UpdateProduct(product, quantity, ProductSource.Favourites))
                    },
                    onManualInputClick = { product ->
                        onAction(FavoritesAction.ManualInputEvent(product.id, ProductSource.Favourites))
                    },
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                )
            }
        }
    }
}
