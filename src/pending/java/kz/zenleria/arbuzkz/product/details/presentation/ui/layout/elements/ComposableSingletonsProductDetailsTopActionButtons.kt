/*
 * Holds two composable lambdas, each built once from a closure object and a numeric key and stored
 * in a val, so every caller shares the same instance.
 */
package kz.zenleria.arbuzkz.product.details.presentation.ui.layout.elements

import unnamed.ComposableLambda
import androidx.compose.runtime.Composer

internal object `ComposableSingletons$ProductDetailsTopActionButtonsKt` {
    internal val lambda_1: (Composer, Int) -> Unit =
        ComposableLambda(ComposableSingletonsProductDetailsTopActionButtonsKtClosure, 1985221246, false)

    internal val lambda_2: (Composer, Int) -> Unit =
        ComposableLambda(ComposableSingletonsProductDetailsTopActionButtonsKtClosure2, 1740004006, false)
}
