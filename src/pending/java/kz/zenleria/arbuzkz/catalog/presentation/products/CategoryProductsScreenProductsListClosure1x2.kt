/*
 * Lazy item content that draws the chips composable. The untyped invoke casts its three arguments
 * and forwards them to the typed one. The typed one either skips, when the composer allows it, or
 * calls chips with a changed value of 0.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

internal class CategoryProductsScreenProductsListClosure1x2(
    private val chips: (Composer?, Int) -> Unit,
) : Function3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // If an argument is not the expected type, the cast throws ClassCastException before
        // anything is drawn.
        invoke(p1 as LazyItemScope, p2 as Composer?, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // Nothing changed: skip recomposition
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        chips(composer, 0)
    }
}
