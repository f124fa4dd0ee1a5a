/*
 * Percentage tip as read from JSON. Its tip value is the calculated amount, and map() carries that
 * amount and the percentage into Tip.Percent.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Tip

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPercentageTip(
    override val type: ApiTipType,
    val calculatedAmount: Double,
    val percentage: Int,
) : ApiTip {
    override val value: Double
        get() = calculatedAmount

    fun map(): Tip = Tip.Percent(value = calculatedAmount, percent = percentage)
}
