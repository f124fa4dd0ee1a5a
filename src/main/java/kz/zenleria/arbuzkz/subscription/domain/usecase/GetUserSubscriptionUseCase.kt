/*
 * Loads the current user's subscriptions by delegating to the repository, with no filtering or
 * mapping here.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class GetUserSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {

    /**
     * A successful Result may still carry a null list, which callers must handle apart from
     * failure.
     */
    suspend operator fun invoke(): Result<List<Subscription>?> {
        return subscriptionRepository.getUserSubscriptions()
    }
}
