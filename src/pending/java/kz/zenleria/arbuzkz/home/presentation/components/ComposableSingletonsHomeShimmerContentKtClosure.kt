/*
 * Implements one composable lazy-item lambda as a class. The generic invoke unboxes the scope,
 * index, composer and mask and forwards them to the typed invoke. The typed invoke draws a
 * NewStoryShimmer followed by a 12f spacer. The companion's INSTANCE is the single shared
 * instance.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion
import unnamed.Spacers
import unnamed.getSkipping

internal class ComposableSingletonsHomeShimmerContentKtClosure : Function4 {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // The casts throw ClassCastException if the arguments have other types, and the index and
        // mask must be Numbers. The result is always Unit.
        invoke(itemScope as LazyItemScope, (index as Number).toInt(), composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // For example, changed = 128 masks to 128 and may skip, while changed = 129 recomposes.
        if ((changed and 0x281) == 128) {
            val composerImpl = composer as Composer
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        NewStoryShimmer(composer, 0)
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(ModifierCompanion.INSTANCE, 12f))
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsHomeShimmerContentKtClosure()
    }
}
