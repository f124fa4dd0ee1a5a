/*
 * Draws a vertical grid of nine placeholder large product cards, which the frequently purchased
 * tab shows while its data is not ready.
 */
package kz.zenleria.arbuzkz.favorites.presentation.ui

import androidx.compose.runtime.Composable
import kz.zenleria.arbuzkz.product.view.LoadingLargeProductCard
import unnamed.DefaultLargeCardVerticalGrid

@Composable
fun ProductsLoadingScreen() {
    DefaultLargeCardVerticalGrid {
        repeat(LOADING_ITEM_COUNT) {
            item {
                LoadingLargeProductCard()
            }
        }
    }
}

private const val LOADING_ITEM_COUNT = 9
