/*
 * Holds one reusable composable lambda that renders DeliveryStatusComponent with fixed sample
 * values.
 */
package kz.zenleria.arbuzkz.order.presentation.details.components

import androidx.compose.runtime.Composable

object ComposableSingletonsDeliveryStatusComponentKt {
    internal val lambda1: @Composable () -> Unit = {
        DeliveryStatusComponent("В пути", 60, "10", 0.6f)
    }
}
