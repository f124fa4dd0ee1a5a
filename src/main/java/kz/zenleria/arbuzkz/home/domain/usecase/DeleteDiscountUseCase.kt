/*
 * Deletes the stored discount through the discount repository in a suspending call that returns
 * nothing.
 */
package kz.zenleria.arbuzkz.home.domain.usecase

import kz.zenleria.arbuzkz.home.domain.repository.DiscountRepository

class DeleteDiscountUseCase(
    private val repository: DiscountRepository
) {
    suspend operator fun invoke() {
        repository.deleteDiscount()
    }
}
