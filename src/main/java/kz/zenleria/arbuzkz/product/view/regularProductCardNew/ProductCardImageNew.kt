/*
 * Draws a square product image sized by the card type, with an overlay chosen by whether the
 * product is available. The image is loaded by Coil from a request built in
 * createProductImageRequest, with a grey background behind it. Both overlays report a favourites
 * tap through onToggleFavorites, which receives the new favourite state rather than the current
 * one.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import coil.compose.AsyncImage
import unnamed.getImageUrl
import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.ProductImageData

/**
 * Passed as both arguments to getImageUrl in createProductImageRequest.
 */
const val DEFAULT_IMAGE_RESOLUTION = 720
const val DEFAULT_IMAGE_RESOLUTION_HALF = 360

@Composable
fun ProductCardImageNew(
    cardType: CardType,
    data: ProductImageData,
    onToggleFavorites: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The box and the image inside it both use cardType.getWidth() for each side, so the card
    // image is always square.
    Box(
        modifier = modifier
            .size(cardType.getWidth().dp)
            .clip(if (cardType == CardType.FullScreen) {
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            } else {
                RoundedCornerShape(10.dp)
            })
    ) {
        // Read inside the composable because the ImageRequest builder needs a Context.
        val context = LocalContext.current
        AsyncImage(
            model = createProductImageRequest(context, data),
            contentDescription = null,
            modifier = Modifier
                .size(cardType.getWidth().dp, cardType.getWidth().dp)
                .background(color = Color(0xFFF5F5F5), shape = RectangleShape)
        )

        // Only one of the two overlays is composed, chosen by data.isProductAvailable.
        if (data.isProductAvailable) {
            ProductAvailableOverlayContentNew(
                data.overlay,
                {
                    // Sends the negated current flag, so when isInFavorites is true the callback
                    // gets false, meaning remove from favourites.
                    onToggleFavorites(!data.overlay.isInFavorites)
                },
                cardType
            )
        } else {
            // The argument this overlay passes to its lambda is ignored, and the new state is
            // computed from data.overlay in the same way as the available case.
            NewProductUnavailableOverlayContentNew(data = data) { _ ->
                onToggleFavorites(!data.overlay.isInFavorites)
            }
        }
    }
}

private fun createProductImageRequest(
    context: Context,
    data: ProductImageData
): ImageRequest {
    // A null imageUrl makes the safe call pass null as the request data; the same placeholder
    // drawable is set for both the loading and the error states.
    return ImageRequest.Builder(context)
        .data(data.imageUrl?.getImageUrl(DEFAULT_IMAGE_RESOLUTION, DEFAULT_IMAGE_RESOLUTION))
        .placeholder(R.drawable.ic_product_card_placeholder)
        .error(R.drawable.ic_product_card_placeholder)
        .build()
}
