/*
 * Confirms a checkout by building a CheckoutRequest from the confirmation form and sending it with
 * the form's order number, then invalidates the basket only when confirmation succeeds.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.basket.domain.repository.BasketRepository
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutConfirmation
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutForm
import kz.zenleria.arbuzkz.checkout.domain.entity.CheckoutRequest
import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class ConfirmCheckoutUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val basketRepository: BasketRepository,
) {

    suspend operator fun invoke(
        form: CheckoutForm.Confirmation
    ): Result<CheckoutConfirmation> {
        // onSuccess returns the same Result, so callers get the confirmation itself; on failure
        // the basket is left untouched.
        return checkoutRepository.confirmCheckout(
            request = CheckoutRequest(form),
            orderNumber = form.orderNumber,
        ).onSuccess { checkout ->
            basketRepository.invalidate()
        }
    }

}
