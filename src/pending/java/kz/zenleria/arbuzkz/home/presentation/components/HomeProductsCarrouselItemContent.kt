/*
 * Draws one product card per carousel position for a lazy list: invoke gets an item scope and an
 * index, reads that entry from items, and passes it with the stored callbacks to
 * RegularProductCard.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.FavoritesInputType
import kz.zenleria.arbuzkz.product.view.RegularProductCard
import kotlin.jvm.internal.Lambda
import unnamed.LazyItemKeyModifiers

/**
 * Keeps the callbacks as given and passes them to every card, so all cards in the carousel share
 * them.
 */
class HomeProductsCarrouselItemContent(
    private val items: List<Any>,
    private val onManualInputClick: (Product) -> Unit,
    private val onToggleFavorites: (Product, Boolean, FavoritesInputType) -> Unit,
    private val onProductValueChanged: (Product, Double) -> Unit,
    private val onPlusClickedMoreThan2Times: (Product) -> Unit,
    private val onProductClick: (String) -> Unit
) : Lambda(4), @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry is cast to Product, so a list holding any other type throws
        // ClassCastException here.
        val product = items[index] as Product
        // The product is supplied through a lambda, a click reports only product.id, and the
        // modifier is built from the index.
        RegularProductCard(
            { product },
            { onProductClick(product.id) },
            onManualInputClick,
            LazyItemKeyModifiers.animateItemModifier(Modifier, index),
            onToggleFavorites,
            onProductValueChanged,
            false,
            onPlusClickedMoreThan2Times,
            true
        )
    }
}
