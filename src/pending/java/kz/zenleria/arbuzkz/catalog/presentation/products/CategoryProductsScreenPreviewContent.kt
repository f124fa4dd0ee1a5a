/*
 * Renders CategoryProductsScreen with a default CategoryProductState and a callback for each
 * screen action that ignores its input. The screen can therefore be drawn with no view model and
 * no loaded data.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import kz.zenleria.arbuzkz.analytics.ECommerceEvent
import kz.zenleria.arbuzkz.catalog.domain.entity.Category
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.entity.ProductBanner
import kz.zenleria.arbuzkz.product.view.FavoritesInputType

import androidx.compose.runtime.Composer

/**
 * Shows the category products screen with an empty state and no-op callbacks.
 */
internal object CategoryProductsScreenPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags masked with 0xb equal 0x2 and z() returns true, only M() runs,
        // and the screen is not drawn on this pass.
        if ((changed and 0xb) == 0x2 && (composer as Composer).z()) {
            (composer as Composer).M()
        } else {
            // The callbacks are positional, and several of them take a Product. Their order must
            // therefore follow CategoryProductsScreen's parameters exactly. The trailing 920350136
            // and 54 are passed through as given.
            CategoryProductsScreenKt.CategoryProductsScreen(
                CategoryProductState(),
                { it: CategoryProductsEvent -> },
                { },
                { },
                { it: Product -> },
                { it: Product -> },
                { it: ProductBanner -> },
                { _: Product, _: Double -> },
                { it: Product -> },
                { _: Product, _: Boolean, _: FavoritesInputType -> },
                { _: Category, _: ECommerceEvent.ViewCategory.Place -> },
                { it: Category -> },
                composer,
                920350136,
                54
            )
        }
    }
}
