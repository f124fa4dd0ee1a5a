/*
 * Holds one composable lambda, built once as a field of a singleton object, that looks up the
 * system back drawable and hands it to FE0.b along with the composer.
 */
package kz.zenleria.arbuzkz.order.payment.web

import kz.zenleria.arbuzkz.R
import unnamed.FE0
import androidx.compose.runtime.Composer
import unnamed.oL
import unnamed.vG2

object `ComposableSingletons$WebPaymentFragmentKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = oL(lambda@{ composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed
        if ((changed and 0xb) == 2) {
            val impl = composer as Composer
            if (impl.z()) {
                impl.M()
                return@lambda
            }
        }
        // Draws the back icon with no content description.
        FE0.b(
            vG2.S(R.drawable.icons_system_back, composer, 0),
            null,
            null,
            0L,
            composer,
            56,
            12
        )
    }, -974252423, false)
}
