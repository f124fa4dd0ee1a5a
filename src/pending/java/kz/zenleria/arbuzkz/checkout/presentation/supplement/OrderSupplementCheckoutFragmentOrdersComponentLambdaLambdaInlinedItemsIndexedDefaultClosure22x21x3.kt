/*
 * Draws one lazy-list row. It builds change flags from scope and index, then either calls M() and
 * returns, or passes items[index] to fragment.OrderItem, selected when its id matches
 * selectedOrder.
 */
package kz.zenleria.arbuzkz.checkout.presentation.supplement

import kz.zenleria.arbuzkz.order.domain.entity.Order
import androidx.compose.foundation.lazy.LazyItemScope
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import unnamed.hX0
import unnamed.ModifierCompanion

class OrderSupplementCheckoutFragmentOrdersComponentLambdaLambdaInlinedItemsIndexedDefaultClosure22x21x3(
    private val items: List<Order>,
    private val fragment: OrderSupplementCheckoutFragment,
    private val selectedOrder: Order,
    private val onOrderClick: (Order) -> Unit
) : Lambda(
    4
), Function4 {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i = changed
        var i2 = i
        // With changed = 0, i2 gains 2 or 4 from g(scope) and 16 or 32 from e(index). For example,
        // 2|16 = 18 is not 146, so the row is drawn.
        if (i and 6 == 0) {
            i2 = i or if ((composer as Composer).g(scope)) 4 else 2
        }
        if (i and 0x30 == 0) {
            i2 = i2 or if ((composer as Composer).e(index)) 32 else 16
        }
        // With changed = 128, the flags can reach 128|2|16 = 146, and the early return happens
        // only if z() is true.
        if (i2 and 0x93 == 146 && (composer as Composer).z()) {
            composer.M()
            return
        }
        val order = items[index]
        (composer as Composer).S(1327435525)
        // A row counts as selected when the ids are equal, even if the Order objects are
        // different.
        fragment.OrderItem(
            hX0.b(
                ModifierCompanion.a,
                index
            ),
            order,
            order.id == selectedOrder.id,
            onOrderClick,
            composer,
            32832,
            0
        )
        // Runs after OrderItem returns, matching the S(1327435525) call made before it.
        composer.r(false)
    }
}
