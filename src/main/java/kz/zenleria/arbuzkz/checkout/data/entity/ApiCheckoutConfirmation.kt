/*
 * Decodes the checkout-confirmation response. Moshi fills its seven properties, but map() carries
 * only the unwrapped order into the domain CheckoutConfirmation. The caller supplies the operation
 * type and the optional order number.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import com.squareup.moshi.JsonClass
import kz.melvono.core.data.api.ApiData
import kz.zenleria.arbuzkz.auth.data.model.response.ApiProfilePost
import kz.zenleria.arbuzkz.basket.data.entity.ApiCart
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutOperationType
import kz.zenleria.arbuzkz.common.data.ApiCity

@JsonClass(generateAdapter = true)
data class ApiCheckoutConfirmation(
    val order: ApiData<ApiCheckoutOrder>,
    val cart: ApiData<ApiCart>,
    val cities: List<ApiCity>,
    val paymentTypes: List<ApiPaymentMethod>,
    val deliveryDates: List<ApiShippingDate>,
    val selfDeliveryPoints: List<ApiSelfDeliveryPoint>?,
    val user: ApiProfilePost
) {
    /**
     * The order is taken from the ApiData wrapper's data and converted by its own map(). Cart,
     * cities, payment types, dates, pickup points and user are not passed on.
     */
    fun map(operationType: CheckoutOperationType, orderNumber: Int?): CheckoutConfirmation = CheckoutConfirmation(
        order = order.data.map(),
        operationType = operationType,
        orderNumber = orderNumber
    )

    /**
     * Every field is a non-null String, so a pickup point whose JSON omits any field fails to
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class ApiSelfDeliveryPoint(
        val id: String,
        val cityId: String,
        val street: String,
        val house: String,
        val floor: String,
        val apartment: String
    )
}
