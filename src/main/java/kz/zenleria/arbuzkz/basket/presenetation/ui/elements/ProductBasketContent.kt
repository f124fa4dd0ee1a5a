/*
 * Adds basket product rows to an enclosing column. An unavailable-products block comes first, then
 * one card for each changed or in-basket product. The unavailable block receives every callback
 * unchanged. Each card's callbacks are wrapped so that they report that card's own product with a
 * null recommendation type.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product

/**
 * Because it extends ColumnScope, this can only be called inside a Column.
 */
@Composable
fun ColumnScope.ProductBasketContent(
    unavailableProducts: List<Product>,
    changedAndInBasketProducts: List<Product>,
    catalogBannerEnabled: Boolean,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
) {
    // An empty unavailable list emits nothing.
    if (unavailableProducts.isNotEmpty()) {
        // The callbacks are passed by position, so this order must match the parameter order of
        // UnavailableProductsDataContent.
        UnavailableProductsDataContent(
            unavailableProducts, catalogBannerEnabled, onProductValueChanged, onProductClicked,
            onToggleFavorites, onRemoveClicked, onManualInputClick, onPlusClickedMoreThan2Times,
            onReplaceProductClicked,
        )
    }
    // Cards are keyed by list position, so the card at index 2 keeps its composition state even
    // when a different product moves into that slot.
    changedAndInBasketProducts.forEachIndexed { index, product ->
        key(index) {
            // The value callback ignores its first argument and reports the captured product.
            // Replace is switched off here with null, while the unavailable block does receive
            // onReplaceProductClicked.
            BasketProductCard(
                product = product,
                modifier = Modifier,
                catalogBannerEnabled = catalogBannerEnabled,
                onClick = { onProductClicked(product.id, null) },
                onValueChanged = { _, value -> onProductValueChanged(product, value, null) },
                onFavoriteToggled = { onToggleFavorites(product, null) },
                onRemoveClicked = onRemoveClicked,
                onManualInputClick = onManualInputClick,
                onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                onReplaceClicked = null,
            )
        }
    }
}
