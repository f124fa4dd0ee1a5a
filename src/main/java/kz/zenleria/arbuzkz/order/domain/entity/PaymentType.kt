/*
 * Holds a payment method string, with a default used when it is omitted.
 */
package kz.zenleria.arbuzkz.order.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaymentType(val paymentType: String = "cardCourier")
