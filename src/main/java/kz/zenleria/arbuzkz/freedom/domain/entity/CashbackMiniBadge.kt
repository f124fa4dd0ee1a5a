/*
 * Carries only the text shown on a small cashback badge.
 */
package kz.zenleria.arbuzkz.freedom.domain.entity

data class CashbackMiniBadge(
    val text: String
)
