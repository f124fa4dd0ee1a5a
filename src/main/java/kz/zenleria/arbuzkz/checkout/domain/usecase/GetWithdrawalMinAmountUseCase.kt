/*
 * Returns the minimum withdrawal amount from the checkout repository as a Result, passing any
 * failure through unchanged.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class GetWithdrawalMinAmountUseCase(
    private val repository: CheckoutRepository
) {
    suspend operator fun invoke(): Result<Double> {
        return repository.getWithdrawalMinAmount()
    }
}
