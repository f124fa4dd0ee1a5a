/*
 * Draws a favorites toggle icon in the top-end corner of its enclosing Box, choosing the drawable
 * and tint from whether the item is in favorites. While the favorite state is LOADING, an infinite
 * transition pulses the icon's scale and taps are ignored. Otherwise a tap calls
 * onToggleFavorites.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState

@Composable
internal fun BoxScope.FavoritesIconComponent(
    isInFavorites: Boolean,
    favoriteState: FavoriteState,
    onToggleFavorites: () -> Unit
) {
    // Recomputed only when favoriteState changes, and only LOADING counts as loading.
    val isLoading = remember(favoriteState) { favoriteState == FavoriteState.LOADING }

    val infiniteTransition = rememberInfiniteTransition(label = "FavoriteAnimationTransition")
    // Goes from 1 to 0.8 over 500 ms and back again, forever. The transition runs even when not
    // loading, so its value is read only through scale below.
    val scaleAnimationValue by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(500),
            repeatMode = RepeatMode.Reverse
        ),
        label = "FavoriteAnimationScale"
    )

    // The icon pulses only while the favorite state is loading
    val scale by remember(isLoading) {
        derivedStateOf {
            // When not loading, scale stays at 1f, so the running animation has no visible effect.
            if (isLoading) scaleAnimationValue else 1f
        }
    }

    val favoritesIconColor by remember(favoriteState, isInFavorites) {
        derivedStateOf {
            // Keyed on favoriteState as well, but only isInFavorites picks the colour: the
            // favorites colour when true, grey otherwise.
            if (isInFavorites) R.color.favorites else R.color.grey
        }
    }

    IconButton(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .size(30.dp)
            .padding(end = 4.dp)
            .testTag("button_favorites"),
        onClick = {
            if (isLoading.not()) {
                // Skipped while loading, so taps cannot start another toggle while a change is
                // still loading.
                onToggleFavorites()
            }
        }
    ) {
        // graphicsLayer scaling changes only how the icon is drawn, so its 16 dp layout size stays
        // fixed during the pulse.
        Icon(
            modifier = Modifier
                .size(16.dp)
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale
                ),
            painter = painterResource(
                id = if (isInFavorites) {
                    R.drawable.icons_category_fav_active
                } else {
                    R.drawable.icons_category_fav_add_new
                }
            ),
            contentDescription = null,
            tint = colorResource(id = favoritesIconColor)
        )
    }
}
