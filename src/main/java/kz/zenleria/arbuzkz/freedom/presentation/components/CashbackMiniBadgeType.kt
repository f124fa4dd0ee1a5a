/*
 * Names the two places a cashback mini badge can appear: checkout and basket.
 */
package kz.zenleria.arbuzkz.freedom.presentation.components

enum class CashbackMiniBadgeType {
    CheckoutBadge, BasketBadge
}
