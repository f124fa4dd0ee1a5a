/*
 * Draws one shimmer placeholder as a lazy-list item by passing Shimmer_9IZ8Weo a modifier built
 * from ModifierCompanion, 80 and 32, plus fixed arguments and the composer.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer_9IZ8Weo

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion

internal object ChangeDeliveryDateScreenLambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            Shimmer_9IZ8Weo(
                androidx.compose.foundation.layout.c.n(ModifierCompanion, 80, 32), 10,
                0L,
                composer,
                0x36,
                0x4
            )
        }
    }
}
