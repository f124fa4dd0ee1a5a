/*
 * Keeps the basket's address in sync by collecting the session address flow and passing each
 * emitted value to the view model; collecting suspends for as long as the flow emits.
 */
package kz.zenleria.arbuzkz.basket.presenetation

import kotlinx.coroutines.CoroutineScope
import kz.zenleria.arbuzkz.session.domain.usecase.GetSessionAddressUseCase

class BasketViewModelObserveSessionAddressClosure(
    private val getSessionAddressFlowUseCase: GetSessionAddressUseCase,
    private val model: BasketViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        getSessionAddressFlowUseCase
            .invokeFlow()
            .collect { model.onSessionAddressChanged(it) }
    }
}
