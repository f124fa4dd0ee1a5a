/*
 * Suspend call that delegates to the repository's fetchBasketIfNeed and returns nothing to the
 * caller.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class FetchBasketUseCase(
    private val basketRepository: BasketRepository,
) {
    suspend operator fun invoke() {
        basketRepository.fetchBasketIfNeed()
    }
}
