/*
 * Holds one cached composable lambda that wraps the cashback banner column body from
 * ComposableSingletonsCashbackFreedomBannerComponent1.
 */
package kz.zenleria.arbuzkz.checkout.presentation.form.components

import unnamed.ComposableLambdaInstance
import androidx.compose.runtime.Composer

object ComposableSingletonsCashbackFreedomBannerComponent {
    internal val lambda_1: Function2<Composer, Int, Unit> = ComposableLambdaInstance(
        ComposableSingletonsCashbackFreedomBannerComponent1,
        -559448500,
        false
    )
}
