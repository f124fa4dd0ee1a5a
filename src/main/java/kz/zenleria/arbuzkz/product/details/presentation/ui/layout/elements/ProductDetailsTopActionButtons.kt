/*
 * Draws the product page's top bar: a back button on the left, with share and favourite buttons
 * pushed to the right edge by a weighted spacer. The share and favourite buttons fade in only once
 * the product's tab state is Success. Clicks are not handled here: back and favourite clicks
 * become ProductUiEvents passed to onUiEvent, and share clicks call onShareClick. While
 * state.isLoading is true, the heart pulses in size and shows the favourites colour.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.details.presentation.ProductDetailsState
import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import unnamed.ColoredIconButton
import unnamed.TabState
import unnamed.containerColorOf

@Composable
fun ProductDetailsTopActionButtons(
    isInFavorites: Boolean,
    state: ProductDetailsState,
    onShareClick: () -> Unit,
    onUiEvent: (ProductUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val favoriteAnimationTransition = rememberInfiniteTransition(
        label = "FavoriteAnimationTransition"
    )
    // The scale moves from 1 to 0.8 over 500 ms and then back again, so one full pulse takes 1000
    // ms. It runs all the time, but it is only applied while loading.
    val scale by favoriteAnimationTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            tween(500),
            repeatMode = RepeatMode.Reverse
        ),
        label = "FavoriteAnimationScale"
    )
    val visible = state.productState is TabState.Success
    // The tint is black only when the product is neither a favourite nor loading. For example,
    // with isInFavorites=false and isLoading=true, the tint is the favourites colour, so a pending
    // toggle already shows that colour.
    val color = if (!isInFavorites && !state.isLoading)
        Color(0xFF000000)
    else
        colorResource(R.color.favorites)
    // Changes between black and the favourites colour fade rather than switch at once.
    val favoritesColorTint by animateColorAsState(color, label = "fovorites color")
    Row(
        modifier = modifier.background(Color(0xFFF5F5F5)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each click sends a new NavigateBack instance.
        IconButton(onClick = { onUiEvent(ProductUiEvent.NavigateBack()) }, modifier = Modifier.testTag("button_close"), content = {})
        // The spacer takes all the width left in the row, which pushes the next buttons to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))


        // Share and favourite use the same visible flag, so they appear and disappear together.
        AnimatedVisibility(visible = visible) {
            IconButton(
                onClick = onShareClick,
                content = {}
            )
        }
        AnimatedVisibility(visible = visible) {
            // The click sends ToggleFavorite without the current isInFavorites value.
            ColoredIconButton(
                onClick = { onUiEvent(ProductUiEvent.ToggleFavorite) },
                modifier = null,
                enabled = true,
                interactionSource = null,
                containerColor = containerColorOf(25, 1, colorResource(R.color.favorites)),
                content = {
                    Icon(
                        painter = if (isInFavorites) {
                            // The icon shape depends only on isInFavorites, while the tint and
                            // scale also depend on state.isLoading.
                            painterResource(kz.zenleria.arbuzkz.R.drawable.icons_category_fav_active)
                        } else {
                            painterResource(kz.zenleria.arbuzkz.R.drawable.icons_category_fav_add_new)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .graphicsLayer(
                                scaleX = if (state.isLoading) scale else 1f,
                                scaleY = if (state.isLoading) scale else 1f
                            ),
                            tint = favoritesColorTint
                        )

                }
            )
        }
    }
}

private const val DEFAULT_SCALE = 1f
