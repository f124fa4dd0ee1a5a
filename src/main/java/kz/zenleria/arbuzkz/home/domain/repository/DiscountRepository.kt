package kz.zenleria.arbuzkz.home.domain.repository

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kotlinx.coroutines.flow.Flow

interface DiscountRepository {
    /**
     * Emits only stored discounts that have a promocode; nothing while none is stored.
     */
    val discountFlow: Flow<Discount>
    val friendsDiscountFlow: Flow<Discount>

    /**
     * Returns an empty discount (blank promocode, inactive) when none is saved.
     */
    suspend fun getDiscount(): Discount
    suspend fun saveDiscount(discount: Discount)
    suspend fun deleteDiscount()

    suspend fun getFriendsDiscount(): Discount
    suspend fun saveFriendsDiscount(discount: Discount)
    suspend fun deleteFriendsDiscount()

    /**
     * Валидация промокода
     */
    suspend fun validateDiscount(promocode: String): Result<Discount>
}
