/*
 * Holds an immutable snapshot of a basket: its product lines, costs, bonuses, delivery category
 * and address. The getters derive everything else from these fields when they are read, including
 * line count, emptiness, distance to the free-delivery threshold and total savings from special
 * prices.
 */
package kz.zenleria.arbuzkz.basket.domain.entity

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.common.data.ApiDeliveryCategory
import kz.zenleria.arbuzkz.freedom.domain.entity.CashbackMiniBadge
import kz.zenleria.arbuzkz.product.entity.Product
import kz.zenleria.arbuzkz.session.domain.entity.Express
import kz.zenleria.arbuzkz.subscription.domain.entity.SavingAmount

data class Cart constructor(
    val id: String,
    val isFirstAppend: Boolean = false,
    val orderId: String?,
    val storeId: String,
    val productsCost: Double,
    val bonusMaxCharge: Double,
    val bonusAccrual: Double?,
    val amount: Double,
    val hasAlcohol: Boolean,
    val deliveryCategory: ApiDeliveryCategory,
    val products: List<Product>,
    val address: Address?,
    val cashbackMiniBadge: CashbackMiniBadge?,
    val express: Express,
    val updatedQuantities: UpdatedQuantities
) {
    /**
     * Counts product entries, not the sum of their quantities.
     */
    val itemCount: Int
        get() = products.size

    fun isEmpty(): Boolean {
        return products.isEmpty()
    }

    val remainingSumTillFree: Double
        get() {
            val threshold: Double? = deliveryCategory.threshold
            // A null threshold gives 0.0. The result goes negative once productsCost passes the
            // threshold. For example, a threshold of 5000 and a cost of 6200 gives -1200.
            return if (threshold != null) {
                threshold - productsCost
            } else {
                0.0
            }
        }

    // Each discounted line's saving is truncated to a whole number before summing
    val savingAmount: SavingAmount
        get() = SavingAmount(value = products
            .filter { it.priceSpecial != null && it.priceSpecial != 0.0 }
            .map { (it.priceActual - (it.priceSpecial ?: 0.0)) * (it.quantity ?: 0.0) }
            .sumOf { it.toInt() })

    /**
     * Returns true when the threshold is null, zero or negative.
     */
    fun isThresholdZero(): Boolean {
        val threshold: Double? = deliveryCategory.threshold
        return when {
            threshold == null || threshold <= 0 -> true
            else -> false
        }
    }
}
