/*
 * Renders the order description item by passing the captured order and the caller's composer to
 * the fragment's OrderDescription. The same early-return check as the other list items runs first.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.Order
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x4(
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
        fragment.OrderDescription(order, composer, 72)
    }
}
