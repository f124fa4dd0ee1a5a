/*
 * Invokable use case that passes a subscription id to the repository's cancel call and returns its
 * Result unchanged.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class CancelSubscriptionUseCase(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(subscriptionId: String): Result<Unit> {
        return subscriptionRepository.cancelSubscription(subscriptionId)
    }
}
