/*
 * Returns the repository's basketLocal property unchanged, read each time invoke is called.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class GetBasketLocalUseCase(
    private val basketRepository: BasketRepository,
) {
    operator fun invoke() = basketRepository.basketLocal
}
