/*
 * A suspend block that collects the discount flow until the flow ends or its coroutine is
 * cancelled, handing each discount to a DiscountEmitter.
 */
package kz.zenleria.arbuzkz.home.presentation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.home.domain.usecase.GetDiscountUseCase

internal class HomeViewModelClosure(
    private val getDiscountUseCase: GetDiscountUseCase,
    private val model: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        getDiscountUseCase.invokeFlow()
            .collect(DiscountEmitter(model))
    }
}
