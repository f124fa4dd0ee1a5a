/*
 * Validates a promo code by handing it unchanged to the discount repository and returning the
 * repository's Result as is.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class ValidateDiscountUseCase(
    private val repository: DiscountRepository
) {

    suspend operator fun invoke(promocode: String): Result<Discount> {
        return repository.validateDiscount(promocode)
    }
}
