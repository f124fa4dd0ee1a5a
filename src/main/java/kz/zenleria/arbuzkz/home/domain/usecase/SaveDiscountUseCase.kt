/*
 * Hands one Discount to the discount repository's saveDiscount; storing it and handling any
 * failure are left to the repository.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class SaveDiscountUseCase(
    private val repository: DiscountRepository
) {
    suspend operator fun invoke(discount: Discount) {
        repository.saveDiscount(discount)
    }
}
