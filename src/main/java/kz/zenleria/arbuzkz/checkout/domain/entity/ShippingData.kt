/*
 * Pairs the shipping dates with an alcoDisclaimer text that may be null.
 */
package kz.zenleria.arbuzkz.checkout.domain.entity

data class ShippingData(
        val dates: List<ShippingDate>,
        val alcoDisclaimer: String?
)
