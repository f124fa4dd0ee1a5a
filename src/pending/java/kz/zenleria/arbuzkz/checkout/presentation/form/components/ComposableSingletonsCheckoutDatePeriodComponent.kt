/*
 * Caches two composable lazy-item lambdas, each registered under its own fixed key and bound to
 * ComposableSingletonsCheckoutDatePeriodComponent1 or 2.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope

object ComposableSingletonsCheckoutDatePeriodComponent {
    internal val lambda_1: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambdaInstance(
        ComposableSingletonsCheckoutDatePeriodComponent1,
        1116988946,
        false
    )

    /**
     * Same shape as lambda_1, but its body passes 32 instead of 12 to a.j.
     */
    internal val lambda_2: Function3<LazyItemScope, Composer, Int, Unit> = ComposableLambdaInstance(
        ComposableSingletonsCheckoutDatePeriodComponent2,
        -2008614519,
        false
    )
}
