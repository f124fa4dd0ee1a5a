/*
 * Holds the back icon as one shared composable lambda, used as the header back button's content.
 */
package kz.zenleria.arbuzkz.catalog.presentation.products.header

import androidx.compose.runtime.Composable

object `ComposableSingletons$CategoryProductScreenHeaderKt` {
    internal val lambda_1: @Composable () -> Unit = { BackIconLambda.invoke() }
}
