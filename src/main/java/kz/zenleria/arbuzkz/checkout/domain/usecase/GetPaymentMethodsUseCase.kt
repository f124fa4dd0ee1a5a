/*
 * Fetches payment methods from the checkout repository and, for express delivery, keeps only those
 * with isExpressAllowed set; a failed fetch passes through unfiltered because the filter runs
 * inside Result.map.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.entity.PaymentMethod
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class GetPaymentMethodsUseCase(
    private val repository: CheckoutRepository
) {

    suspend operator fun invoke(
        params: Params
    ): Result<List<PaymentMethod>> {
        return repository.getPaymentMethods(
            params.shouldFetchData
        ).map { paymentMethods ->
            paymentMethods.run {
                if (params.forExpressDelivery) {
                    filterOnlyForExpress(this)
                } else {
                    this
                }
            }
        }
    }

    private fun filterOnlyForExpress(paymentMethods: List<PaymentMethod>) =
        paymentMethods.filter { it.isExpressAllowed }

    /**
     * shouldFetchData defaults to false and is handed straight to the repository call.
     */
    data class Params(
        val forExpressDelivery: Boolean,
        val shouldFetchData: Boolean = false
    )
}
