/*
 * Renders the prescription warning row of the product details list: a rounded card whose inner
 * content shows ProductDetailsPrescriptionWarning with the product's pharmacy disclaimer text. The
 * outer lambda and the inner card content each run their own early-return check before composing.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements.ProductDetailsPrescriptionWarning
import kz.zenleria.arbuzkz.product.entity.Product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import unnamed.ca1
import androidx.compose.foundation.layout.BoxScope

internal class ProductDetailsDataProductDetailsDataClosure1x4(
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
            ca1.Q(-281548134, object : Function3<BoxScope, Composer, Int, Unit> {
                override fun invoke(roundedCardContainer: BoxScope, innerComposer: Composer, intFlags: Int) {
                    if ((intFlags and 0x51) == 0x10) {
                        val sl2 = innerComposer as Composer
                        if (sl2.z()) {
                            sl2.M()
                            return
                        }
                    }
                    // Either pharmProperties or disclaimerText may be null, and both cases fall
                    // back to an empty string, so the warning composable always receives a
                    // non-null text.
                    val texOrEmpty =
                        product.pharmProperties?.disclaimerText
                            ?: ""
                    ProductDetailsPrescriptionWarning(texOrEmpty, innerComposer, 0)
                }
            }, composer), composer, 0x30, 1
        )
    }
}
