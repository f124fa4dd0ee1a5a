/*
 * Exposes the promo code text lambda once, wrapped in a ComposableLambda with a fixed key.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda

object PromoCodeFieldSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambda(PromoCodeFieldSingletonLambda, -1390609503, false)
}
