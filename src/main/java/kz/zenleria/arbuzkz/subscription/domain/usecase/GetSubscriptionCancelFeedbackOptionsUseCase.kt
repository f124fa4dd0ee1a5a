/*
 * Fetches the option strings for cancel feedback by delegating to the repository and returning its
 * Result unchanged, so callers handle any failure.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class GetSubscriptionCancelFeedbackOptionsUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(): Result<List<String>> {
        return subscriptionRepository.getCancelSubscriptionFeedbackOptions()
    }
}
