/*
 * Moshi-generated model of cashback data that nests the badge and information dialog; every field
 * is nullable.
 */
package kz.zenleria.arbuzkz.freedom.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ApiFreedomCashbackData(
    val freedomCashbackPercent: Double?,
    val freedomCashbackTotal: Double?,
    val isBankClient: Boolean?,
    val cashbackBadge: ApiFreedomCashbackBadge?,
    val informationDialog: ApiFreedomInformationDialog?
)
