/*
 * Holds one composable lambda that calls NewProductCardShimmer with null, 0f and final arguments 0
 * and 3, unless its flags allow a skip.
 */
package kz.zenleria.arbuzkz.product.view.regularProductCardNew

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$NewProductCardShimmerKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        { composer: Composer?, changedFlags: Int ->
            if ((changedFlags and 0xb) == 2) {
                // Skips only when the flags masked with 0xb equal 2 and the composer is skipping;
                // 2 and 6 pass (6 and 0xb = 2), while 3 does not.
                val sl = composer as Composer
                if (sl.skipping) {
                    sl.skipToGroupEnd()
                    return@ComposableLambda
                }
            }
            NewProductCardShimmer(
                null,
                0f,
                composer,
                0,
                3
            )
        },
        1837579309,
        false
    )
}
