/*
 * Hands callers the repository's basketQuantitiesFlow property directly, with no mapping or
 * caching here.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class GetBasketQuantitiesFlowUseCase(
    private val basketRepository: BasketRepository,
) {
    operator fun invoke() = basketRepository.basketQuantitiesFlow
}
