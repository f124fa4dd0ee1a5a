package kz.zenleria.arbuzkz.checkout.presentation.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the period tab's capture-free composable lambda as a shared instance
object ComposableSingletonsPeriodTabKt {
    /**
     * The cast is unchecked; callers must invoke it as a composable taking a Composer and an Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal var composableLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(512674191, false, ComposableSingletonsPeriodTabKtClosure) as Function2<Composer, Int, Unit>
}
