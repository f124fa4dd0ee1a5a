/*
 * A tip of a set amount: value reports fixedAmount, and map wraps that amount unchanged in
 * Tip.Fixed, dropping type.
 */
package kz.zenleria.arbuzkz.checkout.data.entity

import kz.zenleria.arbuzkz.checkout.domain.entity.Tip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ApiFixedTip(
    override val type: ApiTipType,
    val fixedAmount: Double
) : ApiTip {
    override val value: Double
        get() = fixedAmount

    fun map(): Tip = Tip.Fixed(fixedAmount)
}
