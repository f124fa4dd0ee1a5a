/*
 * Returns the repository's cartFlow property as is, read anew on every invoke call.
 */
package kz.zenleria.arbuzkz.basket.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository

class GetBasketFlowUseCase(
    private val basketRepository: BasketRepository,
) {
    operator fun invoke() = basketRepository.cartFlow
}
