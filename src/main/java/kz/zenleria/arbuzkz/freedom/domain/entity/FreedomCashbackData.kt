/*
 * Cashback values for display; every field is nullable, so any of them may be absent.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

data class FreedomCashbackData(
    val cashbackPercent: Double?,
    val limitAmount: Double?,
    val isBankClient: Boolean?,
    val cashbackBadge: FreedomCashbackBadge?,
    val informationDialog: FreedomCashbackInformationDialog?
)
