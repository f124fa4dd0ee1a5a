/*
 * Keeps one cached composable lambda, taking an AnimatedContentScope and a
 * FormModel.CheckoutAddressModel, that delegates to the address label body in
 * ComposableSingletonsCheckoutAddressComponent1.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.ComposableLambdaInstance
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import kz.zenleria.arbuzkz.checkout.presentation.form.FormModel

object ComposableSingletonsCheckoutAddressComponent {
    internal val lambda_1: Function4<AnimatedContentScope, FormModel.CheckoutAddressModel, Composer, Int, Unit> =
        ComposableLambdaInstance(
            ComposableSingletonsCheckoutAddressComponent1,
            -1480859558,
            false
        )
}
