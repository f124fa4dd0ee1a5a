/*
 * Holds a promo-code response read from JSON, where only status is required, and converts it into
 * the domain PromoCode.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.product.data.ApiProduct
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPromo(
    val code: String?,
    val message: String?,
    val status: String,
    val type: String?,
    val product: ApiProduct?
) {

    /**
     * Null code, message and type become empty strings before the companion lookups run, and
     * product is mapped only when present.
     */
    fun map() = PromoCode(
        code = code.orEmpty(),
        message = message.orEmpty(),
        status = PromoCode.Status.Companion.valueOf(status),
        type = PromoCode.Type.Companion.valueOf(type.orEmpty()),
        product = product?.map()
    )
}
