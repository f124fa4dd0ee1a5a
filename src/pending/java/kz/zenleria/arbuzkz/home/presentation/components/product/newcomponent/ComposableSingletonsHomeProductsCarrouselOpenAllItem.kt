/*
 * Holds one shared composable lambda that renders HomeProductsCarrouselOpenAllItem with an empty
 * string and a no-op callback, unless the changed flags and the composer both allow skipping.
 */
package kz.zenleria.arbuzkz.home.presentation.components.product.newcomponent

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

object `ComposableSingletons$HomeProductsCarrouselOpenAllItemKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> = ComposableLambda(
        { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                HomeProductsCarrouselOpenAllItem(
                    "",
                    {},
                    null,
                    composer,
                    54,
                    4
                )
            } else {
                // Jumping to the group end skips the call while keeping the composer's groups
                // balanced.
                composer.skipToGroupEnd()
            }
        },
        -734599347,
        false
    )
}
