package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.favorites.presentation.entity.FavoritesAction
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.ProductListView
import kz.zenleria.arbuzkz.favorites.presentation.ui.layout.elements.ProductsEmptyView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import unnamed.Failure
import unnamed.Idle
import unnamed.Loaded
import unnamed.Loading
import unnamed.TabState

@Composable
fun FrequentlyPurchasedContent(
    resource: TabState,
    enabled: Boolean,
    onProductClick: (Product) -> Unit,
    onActionEmptyClick: () -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onAction: (FavoritesAction) -> Unit,
) {
    // Idle and Loading share the skeleton grid, so nothing distinguishes a request not yet started
    // from one in progress.
    when (resource) {
        is Idle, is Loading -> ProductsLoadingScreen()
        is Failure -> ErrorScreen(
            cause = resource.cause,
            showIcon = false,
            showNotification = enabled,
            onRetryLoadClick = { onAction(FavoritesAction.OnRetryLoad) },
            onNavigateToAuthClick = { onAction(FavoritesAction.NavigateToAuth) },
        )

        is Loaded -> {
            // An empty loaded list shows the empty view instead of an empty grid.
            if (resource.products.isEmpty()) {
                ProductsEmptyView(onActionEmptyClick)
            } else {
                // Every favorites callback here always sends ProductSource.Favourites, whichever
                // tab state produced the list.
                ProductListView(
                    products = resource.products,
                    onProductClick = onProductClick,
                    onToggleFavorites = { product: Product, enabled: Boolean, type: FavoritesInputType ->
                        onAction(
                            FavoritesAction.ToggleFavorites(
                                productId = product.id,
                                source = ProductSource.Favourites,
                                type = type,
                                value = false,
                            ),
                        )
                    },
                    onUpdateProductQuantity = { product, quantity ->
                        onAction(FavoritesAction.UpdateProduct(product, quantity, ProductSource.Favourites))
                    },
                    onManualInputEvent = { product ->
                        onAction(FavoritesAction.ManualInputEvent(product.id, ProductSource.Favourites))
                    },
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                )
            }
        }
    }
}
