/*
 * Reads the discount from the discount repository, either once through the suspending invoke or as
 * the repository's discountFlow.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kotlinx.coroutines.flow.Flow
import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class GetDiscountUseCase(
    private val discountRepository: DiscountRepository
) {
    suspend operator fun invoke(): Discount {
        return discountRepository.getDiscount()
    }


    fun invokeFlow(): Flow<Discount> {
        return discountRepository.discountFlow
    }
}
