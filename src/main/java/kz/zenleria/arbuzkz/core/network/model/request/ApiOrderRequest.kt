/*
 * Order request sent as JSON: fifteen required strings plus three optional fields whose Kotlin
 * defaults apply when the JSON leaves them out.
 */
package kz.zenleria.arbuzkz.core.network.model.request

import com.squareup.moshi.JsonClass

/**
 * withdrawalFromAmount defaults to 0, not null, unlike the other two optional fields.
 */
@JsonClass(generateAdapter = true)
class ApiOrderRequest(
    val cartId: String,
    val deliveryDate: String,
    val deliveryPeriodTimeId: String,
    val cityId: String,
    val street: String,
    val floor: String,
    val apartment: String,
    val house: String,
    val geopoint: String,
    val comment: String,
    val commentAssortmentLack: String,
    val contactName: String,
    val contactPhone: String,
    val contactEmail: String,
    val paymentType: String,
    val withdrawalFromAmount: Int? = 0,
    val promoCode: String? = null,
    val bonusCharge: Int? = null
)
