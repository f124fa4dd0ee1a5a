/*
 * Draws the product cards of the lists. The public card functions only pick a CardType, a modifier
 * and the callbacks, and hand everything to the private ProductCard; the loading variants draw
 * fixed boxes of the same type's width. ProductCard reads the product once through its lambda. It
 * then builds the stepper state, description data and image data inside remember blocks keyed on
 * product fields, so each is rebuilt only when one of its keys changes. The image and the text
 * column below it share one click modifier, and the stepper appears only for available products.
 * The extensions at the end turn a Product or ShelfProductInfo into the stepper's state and price.
 */
@file:JvmName("RegularProductCardViewComposables")

package kz.zenleria.arbuzkz.product.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.ProductPrice
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kotlin.math.roundToInt
import unnamed.formatAmount

/**
 * The product cards every product list draws (catalog, search, home, favourites, collections,
 * recommendations, cart): image with the favourite heart, title and price, and the stepper that
 * puts the product in the cart.
 */
@Composable
fun RegularProductCard(
    product: () -> Product,
    onProductClick: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onProductValueChanged: (Product, Double) -> Unit,
    isFavoritesButtonEnabled: Boolean = true,
    onPlusClickedMoreThan2Times: (Product) -> Unit = {},
    isWithSpace: Boolean = false,
) {
    // The side padding is applied before the width that ProductCard sets. The card's content keeps
    // its type's width, and the card takes 8 dp more in all.
    ProductCard(
        modifier = if (isWithSpace) modifier.padding(horizontal = 4.dp) else modifier,
        type = CardType.Regular,
        product = product,
        isFavoritesButtonEnabled = isFavoritesButtonEnabled,
        onClick = onProductClick,
        onToggleFavorites = onToggleFavorites,
        onManualInputClick = onManualInputClick,
        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
        onValueChanged = onProductValueChanged,
    )
}

/** A regular card with a little space on both sides, for carousels. */
@Composable
fun RegularProductCardWithSpace(
    product: Product,
    onProductClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
    onManualInputClick: (Product) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onProductValueChanged: (Product, Double) -> Unit,
    isFavoritesButtonEnabled: Boolean = true,
    onPlusClickedMoreThan2Times: (Product) -> Unit = {},
) {
    // The arguments follow RegularProductCard's parameter order by position, so adding or
    // reordering a parameter there shifts them. The product is wrapped in a lambda that always
    // returns this same instance, and the final true turns on the side padding.
    RegularProductCard(
        { product }, onProductClick, onManualInputClick, modifier, onToggleFavorites,
        onProductValueChanged, isFavoritesButtonEnabled, onPlusClickedMoreThan2Times, true,
    )
}

/** The two-column card of catalog, favourites, collection and recommendation grids. */
@Composable
fun LargeProductCard(
    product: () -> Product,
    onProductClick: (Product) -> Unit,
    onManualInputClick: (Product) -> Unit,
    modifier: Modifier = Modifier,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onValueChanged: (Product, Double) -> Unit,
    isFavoritesButtonEnabled: Boolean = true,
    onPlusClickedMoreThan2Times: (Product) -> Unit = {},
) {
    // Same path as the regular card, but with CardType.Large and never any side padding.
    ProductCard(
        modifier = modifier,
        type = CardType.Large,
        product = product,
        isFavoritesButtonEnabled = isFavoritesButtonEnabled,
        onClick = onProductClick,
        onToggleFavorites = onToggleFavorites,
        onManualInputClick = onManualInputClick,
        onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times,
        onValueChanged = onValueChanged,
    )
}

/**
 * A placeholder of the regular card's width; isRating makes the title bar 14 dp tall instead of
 * 12.
 */
@Composable
fun LoadingRegularProductCard(modifier: Modifier = Modifier, isRating: Boolean = false) {
    LoadingCard(CardType.Regular, modifier, isRating)
}

/**
 * The same placeholder at the large card's width.
 */
@Composable
fun LoadingLargeProductCard(modifier: Modifier = Modifier, isRating: Boolean = false) {
    LoadingCard(CardType.Large, modifier, isRating)
}

/** The grey card a carousel shows while its products load. */
@Composable
fun ProductCardPlaceholder() {
    // Always the regular size, without the rating height.
    LoadingRegularProductCard()
}

@Composable
private fun LoadingCard(type: CardType, modifier: Modifier, isRating: Boolean) {
    // The placeholder follows the real card's layout order: a square of the type's width, the
    // image spacer, a title bar, the description spacer and a bar as tall as a regular stepper. It
    // uses the same spacer values as ProductCard, so changing them there changes both.
    val width = type.getWidth().dp
    Column(modifier = modifier.width(width).testTag("loading_product_card")) {
        Box(
            Modifier
                .size(width)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFF5F5F5))
        )
        Spacer(Modifier.height(ProductCard.imageSpace))
        Box(Modifier.fillMaxWidth().height(if (isRating) 14.dp else 12.dp).background(Color(0xFFF5F5F5)))
        Spacer(Modifier.height(ProductCard.descriptionSpace))
        Box(Modifier.fillMaxWidth().height(StepperView.Type.Regular.height).background(Color(0xFFF5F5F5)))
    }
}

/**
 * The card body: the image and the padded column below it share one click handler; the stepper is
 * drawn only for available products. The stepper, description and image data are remembered
 * against the product fields they are built from.
 */
@Composable
private fun ProductCard(
    modifier: Modifier,
    type: CardType,
    product: () -> Product,
    isFavoritesButtonEnabled: Boolean,
    onClick: (Product) -> Unit,
    onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit,
    onValueChanged: (Product, Double) -> Unit,
) {
    // The product lambda is called once per composition of this card. Every remember key and every
    // callback below uses this snapshot, so a click reports the product as of the last
    // recomposition.
    val productValue = product()
    // Rebuilt only when the cart state or availability changes; measure and isWeighted, which the
    // state also carries, are read from the product at that moment.
    val stepperState = remember(productValue.basketState, productValue.isAvailable) {
        productValue.toStepperViewState()
    }
    // The cart quantity is filled in only for an InBasket state; a Changed state or no cart entry
    // gives 0.0.
    val descriptionData = remember(
        productValue.title, productValue.measure, productValue.displayPrice,
        productValue.basketState, productValue.quantityMinStep,
    ) {
        ProductDescriptionData(
            productValue.title,
            productValue.measure,
            productValue.displayPrice,
            productValue.quantityMinStep,
            (productValue.basketState as? BasketState.InBasket)?.quantity ?: 0.0,
            productValue.isWeighted,
            productValue.isWeightedChangedToCounted,
        )
    }
    // The labels, isWeighted, isFavoritesButtonEnabled and the card type are read when this is
    // built but are not keys. A change in them alone keeps the earlier image data.
    val imageData = remember(
        productValue.image, productValue.isInFavorites, productValue.isAvailable, productValue.favoriteState,
    ) {
        // Only the RemoteLabel entries of the product's labels reach the overlay.
        ProductImageData(
            productValue.image,
            productValue.isAvailable,
            ProductImageData.OverlayData(
                isInFavorites = productValue.isInFavorites,
                isWeighted = productValue.isWeighted,
                favoriteState = productValue.favoriteState,
                labels = productValue.labels.filterIsInstance<Product.Label.RemoteLabel>(),
                isFavoritesEnabled = isFavoritesButtonEnabled,
                cardType = type,
            ),
        )
    }
    // The column is fixed to the type's width, the same value that sizes the square image inside
    // it.
    Column(
        modifier = modifier
            .width(type.getWidth().dp)
            .semantics { testTag = "product_card" },
    ) {
        // One remembered interaction source backs a modifier that is applied to both the image and
        // the text column. A tap on either calls onClick with the same product, and the null
        // indication draws no ripple.
        val clickableModifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
        ) { onClick(productValue) }
        // Only the new favourite flag comes back from the image; the product is added here.
        ProductCardImage(clickableModifier, imageData) { isFavorite ->
            // Every toggle from the card reports the heart as its input type.
            onToggleFavorites(productValue, isFavorite, FavoritesInputType.Heart)
        }
        // Only the full screen card gets 8 of inset on the left, right and bottom.
        val padding = if (type == CardType.FullScreen) {
            PaddingValues(8.dp, 0.dp, 8.dp, 8.dp)
        } else {
            PaddingValues(0.dp)
        }
        // The padding comes after the click modifier, so the inset area of the full screen card is
        // clickable too.
        Column(modifier = clickableModifier.padding(padding)) {
            Spacer(Modifier.height(ProductCard.imageSpace))
            // The description is drawn for unavailable products as well, only greyed through
            // isAvailable.
            ProductDescription(Modifier, descriptionData, productValue.isAvailable)
            // An unavailable product gets neither the spacer nor the stepper, so its card is
            // shorter by both.
            if (productValue.isAvailable) {
                Spacer(Modifier.height(ProductCard.descriptionSpace))
                // The product is passed to the stepper directly and is also bound into the value
                // callback. onManualInputClick and onPlusClickedMoreThan2Times are passed through
                // unchanged.
                StepperView(
                    Modifier.semantics { testTag = "stepper" },
                    stepperState,
                    productValue,
                    false,
                    false,
                    { value: Double -> onValueChanged(productValue, value) },
                    onManualInputClick,
                    onPlusClickedMoreThan2Times,
                )
            }
        }
    }
}

/** The square product image with the favourite heart; unavailable products are greyed. */
@Composable
internal fun ProductCardImage(
    modifier: Modifier,
    data: ProductImageData,
    onFavoritesChanged: (Boolean) -> Unit,
) {
    // The size comes from the card type stored in the overlay data, so the image matches the card
    // and placeholder width of that type.
    val width = data.overlay.cardType.getWidth().dp
    Box(modifier = modifier.size(width).clip(RoundedCornerShape(10.dp)).background(Color(0xFFF5F5F5))) {
        // An unavailable product's image is drawn at 0.4 alpha over the box background.
        AsyncImage(
            model = data.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(width),
            alpha = if (data.isProductAvailable) 1f else 0.4f,
        )
        // With favourites disabled no glyph is drawn, and the card has no way to toggle
        // favourites.
        if (data.overlay.isFavoritesEnabled) {
            // Glyph and colour follow isInFavorites. A tap reports the opposite value, and the
            // drawing changes only when new image data with the changed flag arrives.
            Text(
                text = if (data.overlay.isInFavorites) "\u2665" else "\u2661",
                color = if (data.overlay.isInFavorites) Color(0xFFE53935) else Color(0xFF9E9E9E),
                fontSize = 18.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .testTag("favorite_button")
                    .clickable { onFavoritesChanged(!data.overlay.isInFavorites) },
            )
        }
    }
}

/** Title, then the price for one step with the step's amount and measure ("645 ₸ / 0,5 kg"). */
@Composable
internal fun ProductDescription(modifier: Modifier, data: ProductDescriptionData, isAvailable: Boolean) {
    // The column has a fixed height, so a one-line and a two-line title give cards of the same
    // height.
    Column(modifier = modifier.height(ProductCard.descriptionHeight)) {
        Text(
            text = data.title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontSize = 12.sp,
            color = if (isAvailable) Color.Black else Color(0xFF9E9E9E),
        )
        // Example: a weighted product at 1290 per kg with minStep 0.5 gives perStep 645. That
        // differs from the price, so the text reads "645", the currency sign, then "0,5 kg"
        // through formatAmount. With minStep 1.0, perStep equals the price and the amount is left
        // out. A piece product, or a weighted one switched to counting, always prints the plain
        // price and measure.
        val perStep = if (data.isWeight && !data.isWeightChangedToCounted) data.price * data.minStep else data.price
        Text(
            text = "${perStep.roundToInt()} \u20b8 / ${if (perStep != data.price) formatAmount(data.minStep) + " " else ""}${data.measure}",
            fontSize = 12.sp,
            color = Color(0xFF757575),
        )
    }
}

/**
 * Stepper state of a product card: out of stock when the product can't be bought, the cart amount
 * when it is in the cart (a changed amount is marked), otherwise not in the cart.
 */
fun Product.toStepperViewState(): StepperView.State = when {
    // Availability is checked first, so an unavailable product shows out of stock even if it has a
    // cart entry.
    !isAvailable -> StepperView.State.OutOfStock
    // Both cart states give InBasket with the quantity, measure and weight flag; only Changed sets
    // countChanged.
    basketState is BasketState.InBasket -> StepperView.State.InBasket(
        amount = (basketState as BasketState.InBasket).quantity,
        measure = measure,
        isWeighted = isWeighted,
    )
    basketState is BasketState.Changed -> StepperView.State.InBasket(
        amount = (basketState as BasketState.Changed).quantity,
        measure = measure,
        isWeighted = isWeighted,
        countChanged = true,
    )
    else -> StepperView.State.NotInBasket
}

/** The same for a shelf product, whose cart state comes separately. */
fun ShelfProductInfo.toStepperViewState(basketState: BasketState): StepperView.State = when {
    // The same order of checks as the Product version, with the cart state taken as a parameter
    // instead of from the product.
    !isAvailable -> StepperView.State.OutOfStock
    basketState is BasketState.InBasket -> StepperView.State.InBasket(basketState.quantity, measure, isWeighted = isWeighted)
    basketState is BasketState.Changed -> StepperView.State.InBasket(
        basketState.quantity, measure, isWeighted = isWeighted, countChanged = true,
    )
    else -> StepperView.State.NotInBasket
}

/** The price a stepper shows before the product is in the cart: one step, and the old price if any. */
fun Product.toProductPrice(): ProductPrice {
    // Example: weighted, not switched to counting, quantityMinStep 0.5, displayPrice 1290 and
    // pricePrevious 1500 give actual 645 and previous 750. A previous price not above
    // displayPrice, such as 0, gives no previous price.
    val step = if (isWeighted && !isWeightedChangedToCounted) quantityMinStep else 1.0
    return ProductPrice(
        actual = (displayPrice * step).roundToInt(),
        previous = pricePrevious.takeIf { it > displayPrice }?.let { (it * step).roundToInt() },
    )
}
