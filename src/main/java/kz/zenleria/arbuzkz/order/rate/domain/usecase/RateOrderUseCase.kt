/*
 * Sends a numeric rate and the user's rating data for a rating id to the processing repository and
 * returns its Result unchanged.
 */
package kz.zenleria.arbuzkz.order.rate.domain.usecase

import kz.zenleria.arbuzkz.main.processing.ProcessingRepository
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

class RateOrderUseCase(private val repository: ProcessingRepository) {

    suspend operator fun invoke(rateId: String, rate: Int, data: UserRateData): Result<Boolean> {
        return repository.rateOrder(rateId = rateId, rate = rate, data = data)
    }
}
