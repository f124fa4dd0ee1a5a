/*
 * Holds one composable lambda that, unless the composer allows skipping, calls ProductDetailsError
 * with an empty lambda as its first argument, nulls for the next two, and the fixed ints 6 and 6.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

object `ComposableSingletons$ProductDetailsErrorKt` {
    internal val lambda_1: Function2<Composer?, Int, Unit> = ComposableLambda(
        object : Function2<Composer?, Int, Unit> {
            override fun invoke(composer: Composer?, changed: Int) {
                // Skips recomposition when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ProductDetailsErrorKt.ProductDetailsError({ }, null, null, composer, 6, 6)
            }
        },
        -1351266991,
        false,
    )
}
