/*
 * Renders, inside the caller's Column, a collapsible list of cart items that cannot be ordered,
 * and sends each row's actions back out to the screen's handlers. The only state is a local
 * visibility flag. Everything else comes in as the product list and callbacks. Every row event
 * leaves with the row's own product and a null recommendation type, whatever the card itself
 * reports.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.appTypography

/**
 * The cart's block of products that can no longer be bought: a header that folds the block
 * (toggleUnavailableVisible), and one row per product with its remove icon and, when the product
 * has a link to similar products, the replace action.
 */
@Composable
fun ColumnScope.UnavailableProductsDataContent(
    unavailableProducts: List<Product>,
    catalogBannerEnabled: Boolean,
    onProductValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onProductClicked: (String, RecommendationType?) -> Unit,
    onToggleFavorites: (Product, RecommendationType?) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onReplaceProductClicked: (String) -> Unit,
) {
    // Starts expanded. remember keeps the flag only across recompositions, so it is true again
    // after the composable leaves and re-enters composition or the activity is recreated.
    var unavailableVisible by remember { mutableStateOf(true) }
    // The header counts the whole list even while the rows are hidden. An empty list gives a
    // header reading (0) and no rows.
    Text(
        text = "Unavailable products (${unavailableProducts.size})",
        modifier = Modifier
            .fillMaxWidth()
            .clickable { unavailableVisible = !unavailableVisible }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color(0xFF828282),
        style = appTypography().title,
    )
    if (unavailableVisible) {
        // Reading similarProductsLink into a local val lets its null check carry into the replace
        // lambda, which then always gets a non-null String. The first argument of onValueChanged
        // is ignored in favour of this row's product.
        unavailableProducts.forEach { product ->
            val link = product.similarProductsLink
            BasketProductCard(
                product = product,
                catalogBannerEnabled = catalogBannerEnabled,
                onClick = { onProductClicked(product.id, null) },
                onValueChanged = { _, value -> onProductValueChanged(product, value, null) },
                onFavoriteToggled = { onToggleFavorites(product, null) },
                onRemoveClicked = onRemoveClicked,
                onManualInputClick = onManualInputClick,
                onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                onReplaceClicked = if (link != null) ({ onReplaceProductClicked(link) }) else null,
            )
        }
    }
}
