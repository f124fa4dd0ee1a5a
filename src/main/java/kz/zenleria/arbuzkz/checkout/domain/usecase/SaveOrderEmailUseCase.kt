/*
 * Passes the order email to the checkout repository as given, without checking its format.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class SaveOrderEmailUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    suspend operator fun invoke(email: String) {
        checkoutRepository.setEmail(email)
    }
}
