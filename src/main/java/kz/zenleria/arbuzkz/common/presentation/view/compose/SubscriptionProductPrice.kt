/*
 * Groups an actual price with optional special, previous and discount amounts.
 */
package kz.zenleria.arbuzkz.common.presentation.view.compose

data class SubscriptionProductPrice(
    val actual: Double,
    val special: Double?,
    val previous: Double?,
    val specialDiscountAmount: Double?
)
