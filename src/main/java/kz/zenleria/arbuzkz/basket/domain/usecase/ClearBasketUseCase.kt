/*
 * Forwards basket clearing to the repository and returns its Result unchanged.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class ClearBasketUseCase(private val repository: BasketRepository) {
    suspend operator fun invoke() = repository.clearCart()
}
