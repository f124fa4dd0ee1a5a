/*
 * A tip the user enters within bounds: value is always 0.0, and map pairs the given amount with
 * the closed range minAmount..maxAmount in Tip.Custom.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Tip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiManualTip(
    override val type: ApiTipType,
    val minAmount: Double,
    val maxAmount: Double
) : ApiTip {
    override val value: Double
        get() = 0.0

    fun map(amount: Double): Tip = Tip.Custom(amount, minAmount..maxAmount)
}
