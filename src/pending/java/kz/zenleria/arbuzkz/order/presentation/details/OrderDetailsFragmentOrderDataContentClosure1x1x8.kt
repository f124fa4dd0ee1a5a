/*
 * Renders a sum breakdown item with false as the flag passed to SumBreakdown. It is otherwise the
 * same as OrderDataContentClosure1x1x6, which passes true, including the early-return check before
 * the call.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.Order
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x8(
    private val fragment: OrderDetailsFragment,
    private val order: Order,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(LazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        if ((i and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        fragment.SumBreakdown(order, false, composer, 0x238)
    }
}
