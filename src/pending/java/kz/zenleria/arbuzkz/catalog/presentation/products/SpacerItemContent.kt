/*
 * Emits a single spacer grid item through ColorResolver.d. Its modifier is c.m applied to
 * ModifierCompanion.a with 16f, and it ignores the item scope.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import unnamed.FoundationLayoutC as c

import unnamed.ColorResolver
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.ModifierCompanion

/**
 * Adds a fixed top spacer for the first product rows.
 */
internal object SpacerItemContent : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyGridItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags masked with 0x51 equal 0x10 and z() returns true, M() runs
        // instead of the spacer.
        if ((changed and 0x51) == 0x10 && (composer as Composer).z()) {
            (composer as Composer).M()
        } else {
            ColorResolver.d(composer, c.m(ModifierCompanion.a, 16f))
        }
    }
}
