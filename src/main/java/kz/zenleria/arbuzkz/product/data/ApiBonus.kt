/*
 * Moshi JSON model with nullable default and friends cashback percentages and bonus amounts.
 */
package kz.zenleria.arbuzkz.product.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiBonus(
    val defaultCashbackPercent: Int?,
    val friendsCashbackPercent: Int?,
    val defaultBonusAmount: Double?,
    val friendsBonusAmount: Double?
)
