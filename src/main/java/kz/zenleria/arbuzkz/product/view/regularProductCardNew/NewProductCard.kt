/*
 * Builds a product card as a Compose column: a tappable image with an overlay, a description
 * block, a quantity stepper and, behind a remote flag, a cashback counter. The caller passes the
 * shelf product, basket state and favourite flags, and the card turns them into stepper state,
 * overlay count and totals. Remote config flags choose the requested image resolution and decide
 * whether the stepper is enabled or the cashback counter is shown. Clicks, favourite toggles and
 * stepper actions go straight back to the caller's lambdas. getQuantityOrZero turns the basket
 * state into the overlay's count and total, and a preview shows several card states in a grid.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.basket.domain.entity.BasketState
import kz.zenleria.arbuzkz.common.presentation.view.compose.StepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperViewAction
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.SimpleStepperView
import kz.zenleria.arbuzkz.common.presentation.view.compose.stepperViewNew.toStepperViewData
import kz.zenleria.arbuzkz.core.config.RemoteConfig
import kz.zenleria.arbuzkz.favorites.domain.entity.FavoriteState
import kz.zenleria.arbuzkz.freedom.presentation.components.CashbackCountView
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.shelfProduct.ShelfProductInfo
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.ProductImageData
import kz.zenleria.arbuzkz.product.view.toStepperViewState

import androidx.compose.ui.unit.Dp
import unnamed.AppTheme
import unnamed.DefaultLargeCardVerticalGrid
import unnamed.getImageUrl

@Composable
fun NewProductCard(
    modifier: Modifier = Modifier,
    shelfProductInfo: ShelfProductInfo,
    basketState: BasketState,
    cardType: CardType,
    isFavorite: Boolean,
    isOverlayEnabled: Boolean,
    favoritesState: FavoriteState,
    onToggleFavorites: (Boolean) -> Unit,
    onClick: (id: String) -> Unit,
    onSimpleStepperViewAction: (SimpleStepperViewAction) -> Unit,
) {
    // The click lambda below captures this counter, so a tap is accepted only after 400 ms have
    // passed since the last accepted tap. Because it starts at 0, the first tap always passes.
    var lastClickTime = 0L
    val clickableModifier = Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
    ) {
        // Example: taps at 1000, 1200 and 1450 ms. The one at 1000 is accepted, 1200 is dropped
        // (200 ms gap) and 1450 is accepted (450 ms gap).
        val now = System.currentTimeMillis()
        // Ignores repeated taps within 400 ms
        if (now - lastClickTime >= 400L) {
            // The time is updated only for accepted taps, so a burst of rapid taps keeps being
            // measured from the last tap that got through.
            lastClickTime = now
            onClick(shelfProductInfo.id)
        }
    }
    // Only the image receives this modifier, so taps on the description or stepper never call
    // onClick.
    val imageClickableModifier = clickableModifier

    // The state is recomputed only when availability or basket state changes. Other changes to
    // shelfProductInfo keep the cached stepper state until one of those two keys changes.
    val stepperViewState by remember(shelfProductInfo.isAvailable, basketState) {
        mutableStateOf(shelfProductInfo.toStepperViewState(basketState))
    }

    // Image size in pixels: twice the card width for the current density, or a fixed size
    val imageSize = if (RemoteConfig.getBoolean(RemoteConfig.Key.CustomImageQualityForDensity)) {
        // Example: a card width of 160 with density 2.0 gives 320 px, which requests a 640×640
        // image.
        with(LocalDensity.current) { cardType.getWidth().dp.roundToPx() } * 2
    } else {
        // With the flag off, every card requests the same 720×720 image whatever the screen
        // density.
        720
    }

    // The column and the description share cardType's width, so the card's parts line up at one
    // width.
    Column(
        modifier = modifier.width(cardType.getWidth().dp),
    ) {
        // A null imageUrl passes a null URL, and null remoteLabels become an empty list.
        // productCountState and priceTotal both come from getQuantityOrZero. For example, a
        // non-weighted item with quantity 3, step 1 and displayPrice 450 shows a count of 3 and a
        // priceTotal of 1350 after the product is truncated to Int. Any state other than InBasket
        // gives 0 for both.
        ProductCardImageNew(
            cardType = cardType,
            data = ProductImageData(
                imageUrl = shelfProductInfo.imageUrl?.getImageUrl(
                    imageWidth = imageSize,
                    imageHeight = imageSize,
                ),
                isProductAvailable = shelfProductInfo.isAvailable,
                overlay = ProductImageData.OverlayData(
                    isFavoritesEnabled = isOverlayEnabled,
                    isWeighted = shelfProductInfo.isWeighted,
                    favoriteState = favoritesState,
                    labels = shelfProductInfo.remoteLabels
                        ?.map { Product.Label.RemoteLabel(it) }
                        .orEmpty(),
                    isInFavorites = isFavorite,
                    productCountState = getQuantityOrZero(
                        basketState,
                        shelfProductInfo.isWeighted,
                        shelfProductInfo.quantityMinStep,
                    ),
                    measure = shelfProductInfo.measure,
                    priceTotal = getQuantityOrZero(
                        basketState,
                        shelfProductInfo.isWeighted,
                        shelfProductInfo.quantityMinStep,
                    ).times(shelfProductInfo.displayPrice).toInt(),
                    cardType = cardType,
                ),
            ),
            onToggleFavorites = { onToggleFavorites(it) },
            modifier = imageClickableModifier,
        )
        // The 4 dp top padding separates the description from the image above it.
        ProductDescriptionNew(
            modifier = Modifier
                .width(cardType.getWidth().dp)
                .padding(top = 4.dp),
            data = ProductDescriptionData(
                title = shelfProductInfo.title,
                titleIcon = shelfProductInfo.titleIcon,
                isWeight = shelfProductInfo.isWeighted,
                rating = shelfProductInfo.reviewRating,
                weight = shelfProductInfo.weight,
            ),
        )

        // The stepper is disabled exactly when the cashback counter flag is on, so the two
        // controls are never both active.
        SimpleStepperView(
            modifier = Modifier.padding(top = 6.dp),
            state = stepperViewState,
            stepperViewData = shelfProductInfo.toStepperViewData(),
            onSimpleStepperViewAction = onSimpleStepperViewAction,
            enabled = !RemoteConfig.getBoolean(RemoteConfig.Key.FreedomCashbackCounter),
        )

        // The counter is hidden for out-of-stock stepper states even when the flag is on.
        if (RemoteConfig.getBoolean(RemoteConfig.Key.FreedomCashbackCounter) &&
            stepperViewState !is StepperView.State.OutOfStock
        ) {
            // The price uses the raw basket quantity for both InBasket and Changed, falling back
            // to 1.0 if neither cast yields a quantity. Unlike priceTotal, it is not divided by
            // the minimum step. Example: InBasket(2.0) with displayPrice 450 gives 900.0.
            CashbackCountView(
                price =
                    (
                        if (basketState is BasketState.Changed || basketState is BasketState.InBasket) {
                            (basketState as? BasketState.InBasket)?.quantity
                                ?: (basketState as? BasketState.Changed)?.quantity
                                ?: 1.0
                        } else {
                            // Products not in the basket are priced at one minimum step. For
                            // example, a step of 1.0 at price 450 gives 450.0.
                            shelfProductInfo.quantityMinStep
                        }
                    ) * shelfProductInfo.displayPrice.toDouble(),
                modifier = Modifier
                    .size(
                        width = 100.dp,
                        height = 150.dp,
                    )
                    .padding(top = 2.dp, end = 10.dp),
            )
        }
    }
}

/**
 * Only InBasket counts. Changed, NotInBasket and any other state return 0.0.
 */
fun getQuantityOrZero(
    basketState: BasketState,
    isWeighted: Boolean,
    quantityMinStep: Double
): Double {
    return when (basketState) {
        is BasketState.InBasket -> {
            // Weighted items return the quantity as is. Others are converted to steps, so quantity
            // 2.0 with step 0.5 gives 4.0. A zero step produces Infinity, or NaN for zero
            // quantity, because Double division does not throw.
            if (isWeighted) basketState.quantity else (basketState.quantity / quantityMinStep)
        }
        else -> 0.0
    }
}

/**
 * The tall preview height leaves room for all the grid cells below to render.
 */
@Preview(heightDp = 1500)
@Composable
private fun NewProductCardPreview() {
    // Arguments are passed positionally in ShelfProductInfo's constructor order; only titleIcon is
    // named.
    val testShelfProductInfo = ShelfProductInfo(
        "",
        "https://shop.example/image/s3/products/213738-pirozhnoe_kinder_biskvitnoe_delice_39_g.jpg?w=460&h=460&_c=1712302572",
        true,
        "Бисквит Kinder Delice\nмолочный ломтик ломтик ломтик ломтик",
        "43 г",
        "шт",
        false,
        false,
        1.0,
        0.0,
        10.0,
        10.0,
        15.0,
        405.0,
        450.0,
        titleIcon = "Много кальция",
    )

    // This no-op handler covers each action branch, so the preview compiles against the full
    // action set.
    val testSimpleStepperViewController: (SimpleStepperViewAction) -> Unit = {
        when (it) {
            is SimpleStepperViewAction.ManualInputClick -> {}
            is SimpleStepperViewAction.PlusClickedMoreThan2Times -> {}
            is SimpleStepperViewAction.StateChanged -> {}
            is SimpleStepperViewAction.ValueChanged -> {}
        }
    }
    AppTheme {
        DefaultLargeCardVerticalGrid {
            item {
                // Shows a card holding a very large basket quantity, to check how the overlay
                // count and total render with big numbers.
                NewProductCard(
                    shelfProductInfo = testShelfProductInfo,
                    basketState = BasketState.InBasket(12212.4),
                    cardType = CardType.NewRegular,
                    isFavorite = true,
                    isOverlayEnabled = true,
                    favoritesState = FavoriteState.IDLE,
                    onToggleFavorites = { _: Boolean -> },
                    onClick = { _: String -> },
                    onSimpleStepperViewAction = testSimpleStepperViewController,
                )
            }
            // These empty items only fill grid cells, pushing the following cards into later
            // positions.
            item {}
            item {}
            item {}
            item {
                // Shows an unavailable product that is not in the basket.
                NewProductCard(
                    shelfProductInfo = testShelfProductInfo.copy(isAvailable = false),
                    basketState = BasketState.NotInBasket,
                    cardType = CardType.NewRegular,
                    isFavorite = true,
                    isOverlayEnabled = true,
                    favoritesState = FavoriteState.IDLE,
                    onToggleFavorites = { _: Boolean -> },
                    onClick = { _: String -> },
                    onSimpleStepperViewAction = testSimpleStepperViewController,
                )
            }
            item {
                // Shows a card with a review rating set and a quantity of one in the basket.
                NewProductCard(
                    shelfProductInfo = testShelfProductInfo.copy(reviewRating = "4.8"),
                    basketState = BasketState.InBasket(1.0),
                    cardType = CardType.NewRegular,
                    isFavorite = true,
                    isOverlayEnabled = true,
                    favoritesState = FavoriteState.IDLE,
                    onToggleFavorites = { _: Boolean -> },
                    onClick = { _: String -> },
                    onSimpleStepperViewAction = testSimpleStepperViewController,
                )
            }
            item {
                // Shows the base product, available and not in the basket.
                NewProductCard(
                    shelfProductInfo = testShelfProductInfo,
                    basketState = BasketState.NotInBasket,
                    cardType = CardType.NewRegular,
                    isFavorite = true,
                    isOverlayEnabled = true,
                    favoritesState = FavoriteState.IDLE,
                    onToggleFavorites = { _: Boolean -> },
                    onClick = { _: String -> },
                    onSimpleStepperViewAction = testSimpleStepperViewController,
                )
            }
        }
    }
}
