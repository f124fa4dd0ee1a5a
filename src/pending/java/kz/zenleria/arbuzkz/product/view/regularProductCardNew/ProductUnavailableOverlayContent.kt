package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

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
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.Black.copy(alpha = 0.5f), shape = zenleriaShape.small),
        contentAlignment = Alignment.TopStart,
    ) {
        FavoritesIconComponent(
            isFilled = data.overlay.isInFavorites,
            state = data.overlay.favoriteState,
            onClick = { onToggleFavorites.invoke(!data.overlay.isInFavorites) },
        )

        // Declared after the icon, so it draws on top where they overlap.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = RateTextKeys.ProductTakenAway.get(),
            textAlign = TextAlign.Center,
            style = leadingText.copy(color = Color.White, fontSize = 18.sp),
        )
    }
}
