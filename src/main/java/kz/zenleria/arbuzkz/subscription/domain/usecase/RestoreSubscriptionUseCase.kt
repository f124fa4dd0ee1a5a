/*
 * Restores the subscription with the given id through the repository; success carries only Unit,
 * and failures arrive inside the Result.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class RestoreSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(subscriptionId: String): Result<Unit> {
        return subscriptionRepository.restoreSubscription(subscriptionId)
    }
}
