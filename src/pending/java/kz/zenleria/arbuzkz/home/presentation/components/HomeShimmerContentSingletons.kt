/*
 * Holds the lazy list item content for the home shimmer as objects built once and reused. lambda_2
 * ignores its item scope and index, draws a loading product card, then calls ColorResolver.d with
 * a modifier made from 8. lambda_1 wraps a separate closure object.
 */
package kz.zenleria.arbuzkz.home.presentation.components

import kz.zenleria.arbuzkz.product.view.LoadingRegularProductCard
import unnamed.ColorResolver
import unnamed.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ModifierCompanion

internal object `ComposableSingletons$HomeShimmerContentKt` {

    /**
     * Wraps ComposableSingletonsHomeShimmerContentKtClosure under key 1376865191, with the same
     * constructor shape as lambda_2.
     */
    internal val lambda_1: Function4 = ComposableLambda(ComposableSingletonsHomeShimmerContentKtClosure, 1376865191, false)

    /** Loading product card followed by a spacer. */
    internal val lambda_2: Function4 = ComposableLambda(
        { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 641) == 128) {
                val composerImpl = composer as Composer
                if (composerImpl.z()) {
                    composerImpl.M()
                    return@ComposableLambda
                }
            }
            LoadingRegularProductCard(null, false, composer, 0, 3)
            ColorResolver.d(composer, androidx.compose.foundation.layout.c.q(ModifierCompanion.a, 8))
        }, 1083160167, false
    )
}
