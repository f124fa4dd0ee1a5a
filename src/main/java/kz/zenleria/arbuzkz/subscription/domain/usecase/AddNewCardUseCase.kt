/*
 * Invokable use case that asks the repository to add a new card and returns its PayBoxUrl result
 * unchanged.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.order.payment.card.data.model.PayBoxUrl
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class AddNewCardUseCase(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(): Result<PayBoxUrl> {
        return subscriptionRepository.addNewCard()
    }
}
