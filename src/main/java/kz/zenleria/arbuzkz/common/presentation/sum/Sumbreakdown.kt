/*
 * Models a checkout's sum breakdown as sealed variants, each exposing a total, bonus accrual and
 * alcohol flag, so a `when` over them can be exhaustive.
 */
package kz.zenleria.arbuzkz.common.presentation.sum

import kz.zenleria.arbuzkz.basket.domain.entity.SumItem
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge

sealed interface Sumbreakdown {
    val totalSum: Double
    val bonusAccrual: Double
    val hasAlcohol: Boolean

    /**
     * The only variant carrying delivery costs, beside items, a cashback badge and friends' bonus
     * accrual.
     */
    data class Checkout(
        val items: List<SumItem>,
        override val totalSum: Double,
        val cashbackMiniBadge: CashbackMiniBadge?,
        val deliverySum: DeliverySum,
        val friendsBonusAccrual: Double,
        override val bonusAccrual: Double,
        override val hasAlcohol: Boolean
    ): Sumbreakdown

    data class CheckoutReview(
        val items: List<SumItem>,
        val friendsBonusAccrual: Double,
        override val totalSum: Double,
        val cashbackMiniBadge: CashbackMiniBadge?,
        override val bonusAccrual: Double,
        override val hasAlcohol: Boolean
    ): Sumbreakdown

    /**
     * Holds just the three shared values, with no item list.
     */
    data class CheckoutOrderSupplement(
        override val totalSum: Double,
        override val bonusAccrual: Double,
        override val hasAlcohol: Boolean
    ): Sumbreakdown

    /**
     * Not itself a Sumbreakdown; either delivery sum may be null, while fallback is never null.
     */
    data class DeliverySum(
        val expressDeliverySum: Double?,
        val standardDeliverySum: Double?,
        val fallback: Double
    )
}
