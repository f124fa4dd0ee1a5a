/*
 * Shows a titled horizontal row of product cards for a recommendations tab. Loading or idle states
 * draw placeholder cards, and a success state draws one card per product. Every card callback is
 * wrapped so that it also passes the recommendation type from the loaded data. The first drag on
 * the row sets a remembered flag, and an effect keyed on that flag then calls
 * onRecommendationsScrolled.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zenleria.arbuzkz.home.domain.component.RecommendationType
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.Recommendations
import kz.zenleria.arbuzkz.product.view.LargeProductCard
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard

import unnamed.ComposeUiEffect
import unnamed.RateTextKeys
import unnamed.stringResource
import unnamed.TabState

/**
 * Fixed number of placeholder cards drawn before the real product count is known.
 */
private const val LOADING_LARGE_PRODUCT_CARD_ITEMS_SIZE = 10

@Composable
fun RecommendationProductsData(
    state: TabState,
    onToggleFavorites: (Product, Boolean, RecommendationType?) -> Unit,
    onValueChanged: (Product, Double, RecommendationType?) -> Unit,
    onClick: (Product, RecommendationType?) -> Unit,
    onRecommendationsScrolled: () -> Unit,
    onManualInputClick: (Product) -> Unit,
    modifier: Modifier = Modifier
) {
    val lazyListState = rememberLazyListState()
    val interactionSource = lazyListState.interactionSource
    // Held with remember and only ever set from false to true, so it marks the first drag while
    // this composable stays in composition.
    var isScrolled by remember { mutableStateOf(false) }
    // Marks the row as scrolled once the user starts dragging it
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            if (interaction is DragInteraction.Start) {
                isScrolled = true
            }
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        Text(
            text = stringResource(RateTextKeys.HomeTabSimilarItems),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ComposeUiEffect.textTheme().labelLarge,
        )

        Spacer(modifier = Modifier.height(11.dp))

        LazyRow(
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Any state other than Loading, Idle or Success adds no items, which leaves the row
            // empty under the title.
            when (state) {
                is TabState.Loading, is TabState.Idle -> {
                    items(LOADING_LARGE_PRODUCT_CARD_ITEMS_SIZE) {
                        LoadingLargeProductCard()
                    }
                }

                is TabState.Success -> {
                    // Assumes a Success state always carries Recommendations; other data here
                    // would throw a ClassCastException.
                    val data = state.data as Recommendations
                    // No key is given, so cards are matched by position. Each card's third
                    // favorite argument is dropped and replaced with data.type.
                    items(data.products) { item: Product ->
                        LargeProductCard(
                            product = { item },
                            onProductClick = { onClick(it, data.type) },
                            onManualInputClick = onManualInputClick,
                            onToggleFavorites = { product, isFavorite, _ ->
                                onToggleFavorites(product, isFavorite, data.type)
                            },
                            onValueChanged = { product, value ->
                                onValueChanged(product, value, data.type)
                            }
                        )
                    }
                }

                else -> Unit
            }
        }
    }

    // Restarts whenever the flag changes; because it only moves from false to true,
    // onRecommendationsScrolled runs once per composition lifetime.
    LaunchedEffect(isScrolled) {
        if (isScrolled) {
            onRecommendationsScrolled()
        }
    }
}
