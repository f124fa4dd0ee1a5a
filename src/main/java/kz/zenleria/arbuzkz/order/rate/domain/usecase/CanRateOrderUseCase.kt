/*
 * Asks the processing repository whether a rating id can be rated and returns its Result
 * unchanged.
 */
package kz.zenleria.arbuzkz.order.rate.domain.usecase

import kz.zenleria.arbuzkz.main.processing.ProcessingRepository

class CanRateOrderUseCase(private val repository: ProcessingRepository) {

    suspend operator fun invoke(rateId: String) : Result<Boolean> {
        return repository.canRateOrder(rateId = rateId)
    }
}
