/*
 * Returns the checkout repository's phone number as a plain String, with no wrapping or checks.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class GetOrderPhoneUseCase(
    private val checkoutRepository: CheckoutRepository,
) {
    suspend operator fun invoke(): String {
        return checkoutRepository.getPhoneNumber()
    }
}
