/*
 * Passes through the repository's quantity update, returning its Result of UpdatedQuantities
 * unchanged for the caller to inspect.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.entity.UpdatedQuantities
import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class UpdateCartQuantityUseCase(
    private val repository: BasketRepository
) {

    suspend operator fun invoke(): Result<UpdatedQuantities> =
        repository.updateQuantity()

}
