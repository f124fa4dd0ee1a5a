/*
 * Reads the friends discount from the discount repository, either once through the suspending
 * invoke or as a Flow by exposing the repository's friendsDiscountFlow.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class GetFriendsDiscountUseCase(
    private val discountRepository: DiscountRepository
) {
    suspend operator fun invoke(): Discount {
        return discountRepository.getFriendsDiscount()
    }

    fun invokeFlow(): Flow<Discount> {
        return discountRepository.friendsDiscountFlow
    }
}
