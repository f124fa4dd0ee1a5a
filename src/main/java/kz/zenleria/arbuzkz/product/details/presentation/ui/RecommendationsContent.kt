package kz.zenleria.arbuzkz.product.details.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsFragment
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.RecommendationProductsData
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductSource

/**
 * Content of the recommendations card: the block state with its callbacks, each turned into a
 * product details event, passed to RecommendationProductsData.
 */
@Composable
internal fun RecommendationsContent(
    state: ProductDetailsState,
    onUiEvent: (ProductUiEvent) -> Unit,
) {
    RecommendationProductsData(
        state = state.recommendationBlockState,
        onToggleFavorites = { product: Product, _: Boolean, _: RecommendationType? ->
            // Toggling from a recommendation card always reports the heart as its input type.
            onUiEvent(ProductUiEvent.ToggleRecommendationProductFavorite(product.id, kz.zenleria.arbuzkz.product.view.FavoritesInputType.Heart))
        },
        onValueChanged = { product: Product, quantity: Double, type: RecommendationType? ->
            onUiEvent(
                ProductUiEvent.UpdateBasket(
                    quantity = quantity,
                    source = ProductSource.ProductDetails,
                    product = product,
                    recommendationType = type,
                )
            )
        },
        // Opening details from a recommendation always tags the source as ProductDetails and
        // passes the recommendation type on.
        onClick = { product: Product, type: RecommendationType? ->
            onUiEvent(
                ProductUiEvent.ProductDetailsEvent(
                    ProductDetailsFragment.Args(
                        product.id,
                        ProductSource.ProductDetails,
                        recommendationType = type
                    )
                )
            )
        },
        onRecommendationsScrolled = { onUiEvent(ProductUiEvent.OnUserScrolledRecommendations()) },
        onManualInputClick = { product: Product ->
            onUiEvent(ProductUiEvent.ManualInputEvent(product, ProductSource.ProductDetails))
        },
        modifier = Modifier.padding(vertical = 16.dp),
    )
}
