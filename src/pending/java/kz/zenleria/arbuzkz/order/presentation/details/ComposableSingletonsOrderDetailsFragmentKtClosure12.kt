/*
 * Draws one empty spacer as a lazy-list item whose modifier c.m builds from ModifierCompanion and
 * 40, twice the 20 used by ComposableSingletonsOrderDetailsFragmentKtClosure10 and 11.
 */
package kz.zenleria.arbuzkz.order.presentation.details

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.Spacers

internal object ComposableSingletonsOrderDetailsFragmentKtClosure12 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 0x10 && (composer as Composer).isSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.m(ModifierCompanion, 40))
        }
    }
}
