/*
 * Renders one grid cell of the product list: for an index it takes the list entry as a Product and
 * emits a node, laid out with hw.e(ok0.k, false) and the c.c modifier, that holds a
 * LargeProductCard. The five callbacks go to the card unchanged. invoke first adds change bits for
 * scope and index to bitfieldparam, then either takes the skip branch or runs the setup calls on
 * composer in a fixed order before the card, ending with r(true) and r(false).
 */
package kz.zenleria.arbuzkz.profile.frequentproducts.presentation

import unnamed.FoundationLayoutC as c

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.product.view.LargeProductCard

import unnamed.HR
import kotlin.jvm.internal.Lambda
import unnamed.IL
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ax0
import unnamed.hw
import unnamed.ok0
import unnamed.yi2

/**
 * Shows one product of the list as a large product card filling its cell.
 */
class FrequentProductsFragmentProductListContentLambdaInlinedItemsDefaultClosure18x5(private val items: List<Any?>, private val onProductClick: Function1<Product, Unit>, private val onManualInputClick: Function1<Product, Unit>,
    private val onToggleFavorites: Function3<Product, Boolean, Any, Unit>, private val onValueChanged: Function2<Product, Double, Unit>,
    private val onPlusClickedMoreThan2Times: Function1<Product, Unit>) : Lambda(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var bitfieldparam = changed
        // When bits 2 and 4 are both clear, the scope's bit is filled in: 4 if composer.g(scope)
        // is true, otherwise 2.
        if ((bitfieldparam and 6) == 0) bitfieldparam =
            ((composer as Composer).g(scope)).takeIf { it }?.let { bitfieldparam or 4 } ?: (bitfieldparam or 2)
        ((bitfieldparam and 0x30) == 0).takeIf { it }?.let {
                // Index works the same way in bits 16 and 32; for example changed 0 with g true
                // and e false gives 4 or 16 = 20.
                bitfieldparam = bitfieldparam or (((composer as Composer).e(index)).takeIf { it }?.let { 32 } ?: 16)
            }
        // Mask 0x93 keeps bits 1, 2, 16 and 128, and only a result of exactly 146 (2, 16 and 128)
        // with z() true skips the card; the 20 from the example gives 16, so the card is built.
        if ((bitfieldparam and 0x93) == 146 && (composer as Composer).z()) {
            composer.M()
        } else {
            // The cast throws ClassCastException when the entry at index is not a Product.
            val product = items[index] as Product
            (composer as Composer).S(-174366581)

            c.c.also { fillElement ->
                hw.e(ok0.k, false).also { measurePolicy ->
                    val currentCompositeKeyHash = composer.P
                    val compositionLocalMap = composer.n()
                    val composedModifier = ax0.S(composer, fillElement)
                    val nodeFactory = IL.b
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.f0()
                    }

                    yi2.h(composer, measurePolicy, IL.g)
                    yi2.h(composer, compositionLocalMap, IL.f)
                    val setCompositeKeyHash = IL.i
                    // The hash is written when O is true, or when I() no longer matches the hash
                    // read at the start of this block.
                    if (composer.O || composer.I() != currentCompositeKeyHash) {
                        HR.y(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
                    }

                    yi2.h(composer, composedModifier, IL.d)
                    // The card gets null as its fourth argument and false before the plus-click
                    // callback, with 8 and 72 as the trailing ints.
                    LargeProductCard(product, onProductClick, onManualInputClick, null, onToggleFavorites,
                        onValueChanged, false, onPlusClickedMoreThan2Times, composer, 8, 72)
                    composer.r(true)
                    composer.r(false)
                }
            }
        }
    }
}
