/*
 * Renders the delivery status item of the lazy order list. It reads the status text and delivery
 * state from the captured order and passes them to DeliveryStatusComponent, unless the flag check
 * at the start returns first through the composer.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.order.domain.entity.Order
import kz.zenleria.arbuzkz.order.presentation.details.components.DeliveryStatusComponent
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName", "OPT_IN_USAGE")
internal class OrderDetailsFragmentOrderDataContentClosure1x1x3(
    private val order: Order,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(LazyItemScope: LazyItemScope, composer: Composer?, i: Int) {
        // Only the bits in 0x51 are compared. For example, i = 18 gives 18 and 0x51 = 16, so z()
        // is consulted, while i = 17 gives 17 and goes straight on to draw.
        if ((i and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.z()) {
                composerImpl.M()
                return
            }
        }
        // A null delivery state yields 0 minutes, an empty inaccuracy text and 0f progress, and a
        // null status text becomes empty.
        val statusText = order.status.statusText ?: ""
        val remainingMinutes = order.deliveryState?.remainingMinutes ?: 0
        val timeInaccuracy = order.deliveryState?.timeInaccuracy ?: ""
        val progressPercent = order.deliveryState?.progressPercent ?: 0f

        DeliveryStatusComponent(
            statusText,
            remainingMinutes,
            timeInaccuracy,
            progressPercent,
            null,
            composer,
            0,
            16,
        )
    }
}
