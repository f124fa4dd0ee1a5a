/*
 * Exposes the two-counter content once as a ComposableLambda under a fixed integer key.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

import androidx.compose.runtime.Composer
import unnamed.ComposableLambda

object StepperBottomWithCashbackCounterSingletons {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        ComposableLambda(StepperBottomWithCashbackCounterSingletonLambda, 503088358, false)
}
