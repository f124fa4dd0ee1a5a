/*
 * Provides two shared pager-item lambdas that draw nothing. Each one only checks the changed flags
 * and calls skipToGroupEnd when the composer is skipping, so it can serve as empty PagerScope
 * content.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import unnamed.PagerScope

internal object `ComposableSingletons$ProductVideoPagerItemKt` {
    internal val lambda_1: (PagerScope, Composer, Int) -> Unit = ComposableLambda(
        { _: PagerScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10) {
                val impl = composer as Composer
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                }
            }
        },
        -853867962,
        false
    )

    /**
     * This has the same empty body as lambda_1; only its numeric key differs.
     */
    internal val lambda_2: (PagerScope, Composer, Int) -> Unit = ComposableLambda(
        { _: PagerScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10) {
                val impl = composer as Composer
                if (impl.skipping) {
                    impl.skipToGroupEnd()
                }
            }
        },
        -1165597211,
        false
    )
}
