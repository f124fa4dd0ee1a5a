/*
 * Draws one cart line and reports user edits upward. The stepper turns the current quantity plus
 * or minus one step into a new value for onValueChanged, tapping the quantity asks for manual
 * input, and the row and the close icon report their clicks. It keeps no state of its own; each
 * redraw reads the quantity from product again.
 */
package kz.zenleria.arbuzkz.basket.presenetation.ui.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.product.entity.Product
import unnamed.StringKey
import unnamed.appTypography
import unnamed.formatPrice
import unnamed.localizedString

/**
 * One product row of the cart: image, title, price and quantity with a minus/plus stepper, and a
 * close icon that removes it. A row with [onReplaceClicked] (an unavailable product) shows the
 * "return/replace" action instead of the stepper.
 */
@Composable
fun BasketProductCard(
    product: Product,
    modifier: Modifier = Modifier,
    catalogBannerEnabled: Boolean,
    onClick: () -> Unit,
    onValueChanged: (String, Double) -> Unit,
    onFavoriteToggled: (Boolean) -> Unit,
    onRemoveClicked: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onReplaceClicked: (() -> Unit)?,
) {
    // The cart's quantity is the one of the product's basket state, else the product's own.
    val quantity = when (val state = product.basketState) {
        is BasketState.InBasket -> state.quantity
        is BasketState.Changed -> state.quantity
        else -> product.quantity ?: 0.0
    }
    // A step of zero or below falls back to 1.0. Example: quantityMinStep 0.5 and quantity 1.5
    // give 1.0 on minus and 2.0 on plus.
    val step = if (product.quantityMinStep > 0.0) product.quantityMinStep else 1.0
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("basket_product_${product.id}"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(
            painter = rememberAsyncImagePainter(product.image),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
        )
        Column(modifier = Modifier.weight(1f)) {
            // The title is greyed out for unavailable products.
            Text(
                text = product.title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = appTypography().body,
                color = if (product.isAvailable) Color(0xFF333333) else Color(0xFFBDBDBD),
            )
            Text(text = formatPrice(product.priceActual), style = appTypography().caption)
        }
        // The replace action takes the place of the stepper whatever isAvailable says; an
        // unavailable product without it gets no stepper at all.
        if (onReplaceClicked != null) {
            TextButton(onClick = onReplaceClicked) {
                Text(text = localizedString(StringKey.ActionReturn), color = Color(0xFFBDBDBD))
            }
        } else if (product.isAvailable) {
            // The new value never drops below zero: quantity 0.3 with step 0.5 sends 0.0, and what
            // zero means is left to the caller.
            IconButton(onClick = { onValueChanged(product.id, (quantity - step).coerceAtLeast(0.0)) }) {
                Text(text = "−", style = appTypography().title)
            }
            // Weighted products show the raw Double, for example 1.5; others are cut to an
            // integer, so 2.0 shows as 2.
            Text(
                text = if (product.isWeighted) quantity.toString() else quantity.toInt().toString(),
                modifier = Modifier.clickable { onManualInputClick(product) },
                style = appTypography().body,
            )
            // No upper limit is applied here.
            IconButton(onClick = { onValueChanged(product.id, quantity + step) }) {
                Text(text = "+", style = appTypography().title)
            }
        }
        // Shown in every branch, so even an unavailable product can be removed.
        IconButton(onClick = { onRemoveClicked(product) }) {
            Icon(
                painter = painterResource(R.drawable.icons_system_close),
                contentDescription = null,
                tint = Color(0xFFBDBDBD),
            )
        }
    }
}
