/*
 * Deletes the friends discount through the discount repository in a suspending call that returns
 * nothing.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class DeleteFriendsDiscountUseCase(
    private val discountRepository: DiscountRepository
) {
    suspend operator fun invoke() {
        discountRepository.deleteFriendsDiscount()
    }
}
