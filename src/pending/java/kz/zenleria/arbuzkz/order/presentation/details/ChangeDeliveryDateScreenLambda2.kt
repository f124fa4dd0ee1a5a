/*
 * Draws one shimmer placeholder as a lazy-list item; it matches ChangeDeliveryDateScreenLambda1
 * except that c.n receives 54 where that one receives 32.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import kz.zenleria.arbuzkz.common.presentation.view.compose.Shimmer_9IZ8Weo

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion

internal object ChangeDeliveryDateScreenLambda2 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            Shimmer_9IZ8Weo(
                androidx.compose.foundation.layout.c.n(ModifierCompanion, 80, 54), 10,
                0L,
                composer,
                0x36,
                0x4
            )
        }
    }
}
