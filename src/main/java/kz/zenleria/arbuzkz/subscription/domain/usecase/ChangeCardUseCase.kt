/*
 * Invokable use case that passes a subscription id and card id to the repository's card change and
 * returns its Result.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class ChangeCardUseCase(
    private val repository: SubscriptionRepository
) {

    suspend operator fun invoke(subscriptionId: String, cardId: String): Result<Unit> {
        return repository.changeCard(subscriptionId, cardId)
    }

}
