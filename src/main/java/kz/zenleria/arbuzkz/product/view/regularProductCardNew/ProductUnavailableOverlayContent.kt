/*
 * Shows a dimmed, rounded overlay over a product image, with a favorites toggle in the top-left
 * corner and a bold white centered label along the bottom whose text comes from
 * RateTextKeys.ProductTakenAway. The favorites state is read from data.overlay, and the caller's
 * callback is asked for the flipped value.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import kz.zenleria.arbuzkz.favorites.presentation.ui.FavoritesIconComponent
import kz.zenleria.arbuzkz.product.view.ProductImageData

import unnamed.RateTextKeys
import unnamed.get

@Composable
internal fun NewProductUnavailableOverlayContentNew(
    modifier: Modifier = Modifier,
    data: ProductImageData,
    onToggleFavorites: (isFavorite: Boolean) -> Unit,
) {
    // fillMaxSize makes the overlay cover the whole parent area. The black at 0.5 alpha lets the
    // image show through, and the 8.dp rounded shape keeps the tint inside rounded corners.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.5f), shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Placed by the Box's TopStart alignment. The callback gets the requested new state, not
        // the current one: when isInFavorites is true it is invoked with false.
        FavoritesIconComponent(
            isInFavorites = data.overlay.isInFavorites,
            favoriteState = data.overlay.favoriteState,
            onToggleFavorites = { onToggleFavorites.invoke(!data.overlay.isInFavorites) },
        )

        // The align modifier overrides the Box's TopStart default and pins the label to the
        // bottom. fillMaxWidth together with TextAlign.Center centers the text across the full
        // width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = RateTextKeys.ProductTakenAway.get(),
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight.Bold).copy(color = Color.White, fontSize = 18.sp),
        )
    }
}
