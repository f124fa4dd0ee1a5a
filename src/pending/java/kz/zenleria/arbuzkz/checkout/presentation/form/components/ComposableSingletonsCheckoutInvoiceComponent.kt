/*
 * Caches the composable lambda that draws the tinted question icon from
 * ComposableSingletonsCheckoutInvoiceComponent1.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer

object ComposableSingletonsCheckoutInvoiceComponent {
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaInstance(
        ComposableSingletonsCheckoutInvoiceComponent1,
        -1465854548,
        false
    )
}
