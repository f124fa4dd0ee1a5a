/*
 * Renders a home-screen product collection as a rounded green card with a fixed height. The card
 * holds a title, an optional cropped background picture, a horizontal row of product cards and a
 * full-width white action button. A tap on the card or on the button goes to the collection's
 * action through onActionClick, and does nothing when the model has no action button or that
 * button has no action. The product callbacks pass unchanged to every ProductCard. While the
 * product list is empty, the row shows a fixed number of placeholders instead.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap

import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.home.domain.component.ComponentAction
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.ProductCard
import kz.zenleria.arbuzkz.product.view.ProductCardPlaceholder

import unnamed.DrawableProvider
import unnamed.FavoriteToggleHandler
import unnamed.appTypography
import unnamed.rememberMutableInteractionSource

/**
 * Number of placeholder cards shown in the row while the collection has no products.
 */
private const val CARROUSEL_ITEM_COUNT = 4

/**
 * Multiplier applied to the regular product card height to get the whole card's height; for
 * example, a regular card 200 dp tall gives 200 × 2.3 = 460 dp.
 */
private const val BACKGROUND_IMAGE_SIZE = 2.3

@Composable
fun HomeImageCarrouselComponent(
    image: DrawableProvider?,
    model: Component.ProductsComponent,
    onActionClick: (ComponentAction) -> Unit,
    onProductClick: (Product) -> Unit,
    onToggleFavorites: FavoriteToggleHandler,
    onProductValueChanged: (Product, Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered source for the outer card's ripple; the inner button creates its own source, so
    // the two clickables show their ripples independently.
    val interactionSource = rememberMutableInteractionSource()
    // Both click lambdas are remembered with model and onActionClick as keys, so each lambda is
    // rebuilt only when one of them changes.
    Box(
        modifier = modifier
            .height((CardType.Regular.height.value * BACKGROUND_IMAGE_SIZE).dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFA9E4AC))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = remember(model, onActionClick) {
                    { model.actionButton?.action?.let(onActionClick) }
                },
            ),
    ) {
        // Collection name across the top of the card, with 16 dp padding on every side.
        Text(
            text = model.collectionName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = Color(0xFF333333),
            fontSize = 19.sp,
            style = appTypography.title,
        )

        // The background picture is decoded from the drawable on every composition
        val imageBitmap = image?.drawable?.toBitmap()?.asImageBitmap()

        // The picture is drawn only when both the provider and its drawable are non-null. It fills
        // the card with Crop scaling anchored at the top centre, so any overflow is cut from the
        // sides and the bottom.
        imageBitmap?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }

        // Stacks the product row, a gap, the action button and a bottom margin, starting from the
        // top of the card.
        Column(modifier = Modifier.fillMaxSize()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // An empty list shows CARROUSEL_ITEM_COUNT placeholders so the row keeps its shape
                // while products load or are missing.
                if (model.products.isEmpty()) {
                    items(CARROUSEL_ITEM_COUNT) {
                        ProductCardPlaceholder()
                    }
                } else {
                    val products = model.products

                    // The index is ignored, and every product gets a card wired to the same
                    // callbacks it was given.
                    itemsIndexed(products) { _, product ->
                        ProductCard(
                            product = product,
                            onProductClick = onProductClick,
                            onManualInputClick = onManualInputClick,
                            onToggleFavorites = onToggleFavorites,
                            onProductValueChanged = onProductValueChanged,
                            onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Action button that fires the same action as the outer card. When actionButton is
            // null, its label falls back to blank and a tap does nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFFFFFFF))
                    .clickable(
                        indication = ripple(),
                        interactionSource = rememberMutableInteractionSource(),
                        onClick = remember(model, onActionClick) {
                            { model.actionButton?.action?.let(onActionClick) }
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = model.actionButton?.text ?: "",
                    modifier = Modifier.padding(vertical = 11.dp),
                    maxLines = 1,
                    style = appTypography.button,
                )
            }
            // Bottom margin below the action button inside the card.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
