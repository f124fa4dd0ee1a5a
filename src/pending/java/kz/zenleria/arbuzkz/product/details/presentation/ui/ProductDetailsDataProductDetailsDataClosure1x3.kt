/*
 * Renders the top information badge row of the product details list by placing
 * ProductDetailsTopInformationBadge inside RoundedCardContainer. Only the product is held, and the
 * badge reads product.topInformationBadge when the inner content runs, so it reflects the product
 * this lambda was built with.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsTopInformationBadge
import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.ca1
import androidx.compose.foundation.layout.BoxScope

internal class ProductDetailsDataProductDetailsDataClosure1x3(
    private val product: Product,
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
        RoundedCardContainer(
            null,
            ca1.Q(-1566610663, object : Function3<BoxScope, Composer, Int, Unit> {
                override fun invoke(roundedCardContainer: BoxScope, innerComposer: Composer, intFlags: Int) {
                    // The inner content runs the same early-return check on its own flags and
                    // composer, so the badge can be skipped separately from the outer row.
                    if ((intFlags and 0x51) == 0x10) {
                        val sl2 = innerComposer as Composer
                        if (sl2.z()) {
                            sl2.M()
                            return
                        }
                    }
                    ProductDetailsTopInformationBadge(
                        product.topInformationBadge,
                        innerComposer,
                        0
                    )
                }
            }, composer), composer, 0x30, 1
        )
    }
}
