/*
 * Validates a friends promo code through the discount repository's generic validation call, so it
 * returns the same Result as that call.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class ValidateFriendsDiscountUseCase(
    private val discountRepository: DiscountRepository
) {

    suspend operator fun invoke(promoCode: String): Result<Discount> {
        return discountRepository.validateDiscount(promoCode)
    }

}
