/*
 * Emits one Spacer for a lazy list item, with a modifier made from ModifierCompanion.INSTANCE and
 * 88; ComposableSingletonsFilterScreenKtClosure does the same with 104.
 */
package kz.zenleria.arbuzkz.catalog.presentation.filter.component

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.SpacerComposables

internal object CheckFilterListSpacer : Function3 {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        invoke(item as LazyItemScope, composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    operator fun invoke(item: LazyItemScope, composer: Composer?, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (changed and 81 != 16 || !(composer as Composer).skipping) {
            SpacerComposables.Spacer(composer, androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, 88))
        } else {
            (composer as Composer).skipToGroupEnd()
        }
    }
}
