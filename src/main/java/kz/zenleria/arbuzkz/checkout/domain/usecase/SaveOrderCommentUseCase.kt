/*
 * Hands the order comment straight to the checkout repository, with no validation and no returned
 * result.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository

class SaveOrderCommentUseCase(
    private val checkoutRepository: CheckoutRepository
) {

    suspend operator fun invoke(comment: String) {
        checkoutRepository.setComment(comment)
    }
}
