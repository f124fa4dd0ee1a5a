/*
 * Hands one Discount to the discount repository and differs from SaveDiscountUseCase only in
 * calling saveFriendsDiscount instead of saveDiscount.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.entity.Discount
import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class SaveFriendsDiscountUseCase(
    private val discountRepository: DiscountRepository
) {
    suspend operator fun invoke(discount: Discount) {
        discountRepository.saveFriendsDiscount(discount)
    }
}
