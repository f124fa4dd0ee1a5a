/*
 * Suspend call asking the basket repository to load basket quantities; any value it returns is
 * discarded.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class FetchBasketQuantitiesUseCase(
    private val basketRepository: BasketRepository,
) {
    suspend operator fun invoke() {
        basketRepository.getBasketQuantities()
    }
}
