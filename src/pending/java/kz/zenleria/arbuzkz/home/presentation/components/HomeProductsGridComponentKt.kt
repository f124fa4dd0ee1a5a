/*
 * Renders a block of home-screen products in one of two forms. HomeProductComponent draws a fixed
 * row of cards whose gaps are computed from the screen width. HomeProductsCarrouselComponent draws
 * a horizontally scrolling lazy row of regular cards. Both pass the same click, favourite and
 * quantity callbacks straight through to the card composables, and both build each card's modifier
 * from LazyItemKeyModifiers using the item's index.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kz.zenleria.arbuzkz.home.domain.component.Component
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.CardType
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import kz.zenleria.arbuzkz.product.view.RegularProductCard

/**
 * Column counts are used as divisors after subtracting one in the gap formula, so each must stay
 * at least 2.
 */
private const val COLUMN_COUNT_GRID_2 = 2
private const val COLUMN_COUNT_GRID_3 = 3

@Composable
fun HomeProductComponent(
    modifier: Modifier = Modifier,
    products: List<Product>,
    componentLayout: Component.ProductsComponent.Layout,
    onProductClick: (String) -> Unit,
    onToggleFavorites: (productId: String) -> Unit,
    onProductValueChanged: (product: Product, deltaSumVariantCount: Double) -> Unit,
    onManualInputClick: (Product) -> Unit,
    onPlusClickedMoreThan2Times: (Product) -> Unit
) {
    // Both values are assigned exactly once inside the when branches; the else branch returns
    // first, which lets the compiler accept these as definitely assigned vals.
    val cardType: CardType
    val columnCount: Int

    // Only Grid2, which gives large cards in two columns, and Grid3, which gives regular cards in
    // three columns, produce output. Any other layout returns before anything is composed, so the
    // component renders nothing.
    when (componentLayout) {
        Component.ProductsComponent.Layout.Grid2 -> {
            cardType = CardType.Large
            columnCount = COLUMN_COUNT_GRID_2
        }
        Component.ProductsComponent.Layout.Grid3 -> {
            cardType = CardType.Regular
            columnCount = COLUMN_COUNT_GRID_3
        }
        else -> return
    }

    val paddingHorizontal = 16.dp
    // Reading LocalConfiguration ties this composable to configuration changes such as rotation,
    // so the gap is recomputed then. For example, a 100 dp card on a 360 dp screen with three
    // columns gives (360 - 32 - 300) / 2 = 14 dp per gap. The result goes negative when the cards
    // are wider than the space left.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // Space left between the cards once the horizontal padding and all card widths are taken
    val totalSpacing = (screenWidthDp - paddingHorizontal.value * 2 - cardType.getWidth().value * columnCount) / (columnCount - 1)

    // This is a plain Row, not a lazy one, so every product in the list is composed. The row does
    // not stop at columnCount, and its height is fixed to the chosen card's height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(cardType.getHeight())
            .background(
                color = Color(0xFFFFFFFF),
                shape = RectangleShape
            )
            .padding(horizontal = paddingHorizontal),
        horizontalArrangement = Arrangement.spacedBy(totalSpacing.dp, Alignment.Start),
        verticalAlignment = Alignment.Top
    ) {
        products.forEachIndexed { index, product ->
            val itemModifier = LazyItemKeyModifiers.itemModifier(
                modifier = Modifier,
                index = index,
            )
            // The layout is checked again here to pick the card composable matching the cardType
            // chosen above.
            if (componentLayout == Component.ProductsComponent.Layout.Grid2) {
                // LargeProductCard's click callback receives the item rather than its id, so the
                // id is taken from it before forwarding.
                LargeProductCard(
                    product = { product },
                    onProductClick = { onProductClick(it.id) },
                    onManualInputClick = onManualInputClick,
                    modifier = itemModifier,
                    onToggleFavorites = onToggleFavorites,
                    onProductValueChanged = onProductValueChanged,
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
                )
            } else if (componentLayout == Component.ProductsComponent.Layout.Grid3) {
                // RegularProductCard takes the id callback unchanged. The product is supplied as a
                // lambda, as with the large card.
                RegularProductCard(
                    product = { product },
                    onProductClick = onProductClick,
                    onManualInputClick = onManualInputClick,
                    modifier = itemModifier,
                    onToggleFavorites = onToggleFavorites,
                    onProductValueChanged = onProductValueChanged,
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
                )
            } else {
                LargeProductCard(
                    product = { product },
                    onProductClick = { onProductClick(it.id) },
                    onManualInputClick = onManualInputClick,
                    modifier = itemModifier,
                    onToggleFavorites = onToggleFavorites,
                    onProductValueChanged = onProductValueChanged,
                    onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
                )
            }
        }
    }
}

/**
 * The horizontal 16 dp content padding insets the first and last cards while still letting items
 * scroll to the screen edges. Cards are spaced 12 dp apart, with 16 dp of outer padding below.
 */
@Composable
fun HomeProductsCarrouselComponent(
    modifier: Modifier = Modifier,
    products: List<Product>,
    onProductClick: (productId: String) -> Unit,
    onToggleFavorites: (productId: String) -> Unit,
    onProductValueChanged: (product: Product, deltaSumVariantCount: Double) -> Unit,
    onManualInputClick: (product: Product) -> Unit,
    onPlusClickedMoreThan2Times: (product: Product) -> Unit
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFFFFFFFF),
                shape = RectangleShape
            )
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // No key is given to itemsIndexed, so the lazy row identifies items by their position in
        // the list.
        itemsIndexed(products) { index, product ->
            val itemModifier = LazyItemKeyModifiers.itemModifier(
                modifier = Modifier,
                index = index,
            )
            // The click handler ignores whatever the card reports and forwards the id of the
            // product captured for this item.
            RegularProductCard(
                product = { product },
                onProductClick = { onProductClick.invoke(product.id) },
                modifier = itemModifier,
                onManualInputClick = onManualInputClick,
                onToggleFavorites = onToggleFavorites,
                onProductValueChanged = onProductValueChanged,
                onPlusClickedMoreThan2Times = onPlusClickedMoreThan2Times
            )
        }
    }
}
