/*
 * Hands callers the repository's basketQuantityMessageFlow property directly, read on each invoke
 * call.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class GetBasketQuantityMessageFlowUseCase(
    private val basketRepository: BasketRepository,
) {
    operator fun invoke() = basketRepository.basketQuantityMessageFlow
}
