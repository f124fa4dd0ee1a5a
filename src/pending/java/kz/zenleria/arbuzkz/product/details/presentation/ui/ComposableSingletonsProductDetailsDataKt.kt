/*
 * Holds two composable lambdas for lazy list items in a singleton object; each one either lets the
 * composer skip it or emits one spacer through ResolverUtils.spacer, whose modifier is built from
 * ModifierCompanion.INSTANCE and a fixed float, 5f for the first and 55f for the second.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.ResolverUtils

object `ComposableSingletons$ProductDetailsDataKt` {
    /**
     * Built once when the object initializes, so every caller shares this ComposableLambda
     * instance; the int passed after the body differs between the two lambdas.
     */
    internal val lambda_1: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableLambda(
        object : Function3<LazyItemScope, Composer?, Int, Unit> {
            override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
                // Skips recomposition when nothing changed and the composer allows skipping
                if ((changed and 0x51) == 16) {
                    // The cast is only reached when the mask matches. It throws if composer is
                    // null or not a Composer.
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        // Returning right after skipToGroupEnd stops the spacer from being emitted
                        // again inside the skipped group.
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ResolverUtils.spacer(composer, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 5f))
            }
        },
        -91511783,
        false,
    )

    internal val lambda_2: Function3<LazyItemScope, Composer?, Int, Unit> = ComposableLambda(
        object : Function3<LazyItemScope, Composer?, Int, Unit> {
            override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
                // Worked mask: changed 48 gives 48 and 0x51 equal to 16, so the skip check runs;
                // changed 17 gives 17, so the spacer is emitted.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ResolverUtils.spacer(composer, androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, 55f))
            }
        },
        -1613264391,
        false,
    )
}
