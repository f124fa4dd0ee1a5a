/*
 * Renders the category row of the product details list by showing the product category through
 * ProductDetailsCategory with a modifier built from hX0.b and a click callback. The callback is
 * kept in the composer's remembered slot and rebuilt only on first use or when onUiEvent changes,
 * so the category composable gets the same instance across recompositions. A companion helper
 * turns a clicked category name into a ProductCategoryClicked event.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsCategory
import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ComposerEmpty
import androidx.compose.runtime.Composer
import unnamed.hX0
import unnamed.ModifierCompanion

internal class ProductDetailsDataProductDetailsDataClosure1x5(
    private val product: Product,
    private val onUiEvent: (ProductUiEvent) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0x51) == 0x10) {
            val sl = composer as Composer
            if (sl.z()) {
                sl.M()
                return
            }
        }
        val tHidden = hX0.b(ModifierCompanion.a, 4)
        val categoty = product.category
        val sl2 = composer as Composer
        sl2.S(1799957007)
        // Remembered callback, recreated only when onUiEvent changes
        val invalid = sl2.g(onUiEvent)
        val it = sl2.I()
        val value = if (invalid || it === ComposerEmpty.a) {
            val created = ProductDetailsLambda(1, onUiEvent)
            sl2.c0(created)
            created
        } else {
            it
        }
        // The stored value is untyped, so it is cast back to the String callback that
        // ProductDetailsCategory expects.
        val onCategoryClick =
            value as (String) -> Unit
        sl2.r(false)
        ProductDetailsCategory(categoty, onCategoryClick, tHidden, composer, 8, 0)
    }

    companion object {
        fun onCategoryClicked(
            onUiEvent: (ProductUiEvent) -> Unit,
            categoryName: String,
        ) {
            onUiEvent.invoke(
                ProductUiEvent.ProductCategoryClicked(categoryName)
            )
        }
    }
}
