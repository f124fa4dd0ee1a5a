/*
 * Lazy item content that draws ProductListPageError and hands it the onRetryLoadPageClick callback
 * unchanged.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

internal class CategoryProductsScreenProductsListClosure1x6(
    private val onRetryLoadPageClick: () -> Unit,
) : Function3 {
    /**
     * Untyped entry point: it casts the item scope, composer and change flags. A wrong type throws
     * ClassCastException, and a null third argument fails the Number cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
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
        ProductListPageError(onRetryLoadPageClick, composer, 0)
    }
}
