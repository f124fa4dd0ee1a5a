/*
 * Passes the order phone number to the checkout repository unchanged; nothing here normalises or
 * validates it.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class SaveOrderPhoneUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    suspend operator fun invoke(phone: String) {
        checkoutRepository.setPhoneNumber(phone)
    }
}
