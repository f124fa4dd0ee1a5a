/*
 * Draws the overlay on a product card image. While the cart count is above zero, it fades in a
 * dimmed panel with the quantity and total price; otherwise it fades in the favorites icon and up
 * to two labels. ProductAvailableOverlayContentNew reads OverlayData and treats a null count as
 * 0.0 for both visibility checks. Both text sizes come from the length of the price string via
 * getFontSizeForPrice.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import kz.zenleria.arbuzkz.common.presentation.view.compose.LabelView
import kz.zenleria.arbuzkz.favorites.presentation.ui.FavoritesIconComponent
import kz.zenleria.arbuzkz.product.shelfProduct.LabelPosition
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.ProductImageData
import unnamed.formatPrice

/**
 * Points taken off the price font size for the quantity line so it stays smaller than the total: a
 * 5-character price gives 20 - 4 = 16 sp.
 */
const val SECONDARY_TEXT_SIZE_DIFF = 4

/**
 * Dims the whole area with 50% black and shows quantity above total price, fading in only while
 * count > 0.0. When isWeighted is false the count is rounded first, so 2.6 shows as "3".
 */
@Composable
private fun ItemCounterOverlay(
    modifier: Modifier = Modifier,
    isWeighted: Boolean = true,
    count: Double,
    totalPrice: Int?,
    measure: String?,
) {
    AnimatedVisibility(
        visible = count > 0.0,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.5f),
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.Center,
        ) {
            // Measure is appended after a space only when non-null. The green in the base style is
            // replaced by white through copy. A null totalPrice becomes the string "null" (4
            // characters), giving 20 - 4 = 16 sp.
            Text(
                modifier = Modifier.fillMaxWidth(),
                // whole counts are shown without a ".0" fraction
                text = (if (isWeighted) count else count.roundToInt()).toString()
                    .removeSuffix(".0") + measure?.let { " $it" }.orEmpty(),
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF2BB34B),
                ).copy(
                    color = Color.White,
                    fontSize = getFontSizeForPrice(
                        totalPrice.toString(),
                    ).minus(SECONDARY_TEXT_SIZE_DIFF).sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
            // A null totalPrice shows empty text but is still sized at 20 sp, because its size is
            // measured from "null".
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = totalPrice?.formatPrice().orEmpty(),
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF2BB34B),
                ).copy(
                    color = Color.White,
                    fontSize = getFontSizeForPrice(
                        totalPrice.toString(),
                    ).sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Shows either the cart counter or the favorites icon with labels for one card, switching between
 * them by fading.
 */
@Composable
fun ProductAvailableOverlayContentNew(
    data: ProductImageData.OverlayData,
    onToggleFavorites: () -> Unit,
    cardType: CardType,
) {

    // Always composed; the counter decides its own visibility from count.
    ItemCounterOverlay(
        isWeighted = data.isWeighted,
        count = data.productCountState ?: 0.0,
        totalPrice = data.priceTotal,
        measure = data.measure,
    )

    // Uses the same null-to-0.0 fallback, so the icon and labels show when the count is missing or
    // zero.
    AnimatedVisibility(
        visible = (data.productCountState ?: 0.0) <= 0.0,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Square with side cardType.getWidth() in dp, so TopStart and BottomStart place labels at
        // its left corners.
        Box(
            modifier = Modifier
                .size(
                    width = cardType.getWidth().dp,
                    height = cardType.getWidth().dp,
                ),
        ) {
            FavoritesIconComponent(
                isInFavorites = data.isInFavorites,
                favoriteState = data.favoriteState,
                onToggleFavorites = onToggleFavorites,
            )
            // Only the first two labels are drawn. Two labels with the same position share one
            // corner and overlap.
            data.labels.take(2).forEach { label ->
                Box(
                    modifier = Modifier
                        .align(
                            alignment = when (label.data.position) {
                                LabelPosition.TOP -> {
                                    Alignment.TopStart
                                }

                                LabelPosition.BOTTOM -> {
                                    Alignment.BottomStart
                                }
                            },
                        )
                        .padding(8.dp),
                ) {
                    LabelView.CustomLabel(data = label.data)
                }
            }
        }
    }
}

/**
 * Buckets by character count of the string: 0 to 3 gives 24, 4 to 7 gives 20, and longer gives 16.
 * For example, "12500" has 5 characters and gets 20.
 */
fun getFontSizeForPrice(label: String): Int {
    return when (label.length) {
        in 0..3 -> {
            24
        }

        in 4..7 -> {
            20
        }

        else -> {
            16
        }
    }
}
