package kz.zenleria.arbuzkz.home.domain.repository

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import unnamed.Flow

interface DiscountRepository {
    /**
     * Emits null while no discount is stored, unlike friendsDiscountFlow which is non-null.
     */
    val discountFlow: Flow<Discount?>
    val friendsDiscountFlow: Flow<Discount>

    /**
     * Returns null when no discount is saved.
     */
    suspend fun getDiscount(): Discount?
    suspend fun saveDiscount(discount: Discount)
    suspend fun deleteDiscount()

    suspend fun getFriendsDiscount(): Discount?
    suspend fun saveFriendsDiscount(discount: Discount)
    suspend fun deleteFriendsDiscount()

    /**
     * Валидация промокода
     */
    suspend fun validateDiscount(promocode: String): Result<Discount?>
}
