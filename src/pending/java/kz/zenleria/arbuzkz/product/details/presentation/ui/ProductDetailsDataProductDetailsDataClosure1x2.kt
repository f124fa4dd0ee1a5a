/*
 * Renders the title row of the product details list: the product title, its title icon, a price
 * line and the rating, with the event callback passed straight to ProductDetailsTitle. The price
 * line is computed on each run inside its own composer group. It uses a per-piece text for items
 * switched from weighted to counted and a price-per-measure text otherwise.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ProductUiEvent
import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTitle
import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.PainterResources
import unnamed.RateTextKeys
import unnamed.StringResources
import unnamed.ComposerUpdate

internal class ProductDetailsDataProductDetailsDataClosure1x2(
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
        val texOrEmpty = product.title
        val sl = composer as Composer
        sl.S(1799913786)
        // Price per piece for counted items, otherwise price per measure unit
        val value =
            if (product.isWeightedChangedToCounted()) {
                val pieceWeightMin = product.pieceWeightMin
                val pieceWeightMax = product.pieceWeightMax
                // Each weight goes through normalizeNumber when present and falls back to 0 when
                // null; for example, a missing minimum and a maximum of 0.3 give the arguments 0
                // and normalizeNumber(0.3).
                StringResources.formatString(
                    RateTextKeys.StepperViewPriceForPieceFmt,
                    arrayOf<Any>(
                        if (pieceWeightMin != null) PainterResources.normalizeNumber(pieceWeightMin) else 0,
                        if (pieceWeightMax != null) PainterResources.normalizeNumber(pieceWeightMax) else 0
                    ),
                    sl
                )
            } else {
                // Joins the formatted displayPrice, a slash and the measure, so a measure of kg
                // gives the formatted price followed by /kg.
                ComposerUpdate.concat(
                    PainterResources.formatPrice(product.displayPrice),
                    "/",
                    product.measure
                )
            }
        sl.r(false)
        ProductDetailsTitle(
            texOrEmpty,
            product.titleIcon,
            value,
            product.rating,
            onUiEvent,
            composer,
            0
        )
    }
}
