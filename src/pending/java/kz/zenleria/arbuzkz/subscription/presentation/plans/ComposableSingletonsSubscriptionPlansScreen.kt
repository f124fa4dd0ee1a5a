/*
 * Keeps the two plans-screen lambdas as single shared values, each built once by oL with a fixed
 * integer.
 */
package kz.zenleria.arbuzkz.subscription.presentation.plans

import androidx.compose.runtime.Composer
import unnamed.oL

object ComposableSingletonsSubscriptionPlansScreenKt {

    internal val lambda_1: Function2<Composer, Int, Unit> = oL(SubscriptionPlansScreenLambda1, 269524391, false)

    internal val lambda_2: Function4 = oL(SubscriptionPlansScreenLambda2, -1134948074, false)
}
