/*
 * Sends one cancel-feedback string to the repository and returns its Result of Unit, so callers
 * learn only success or failure.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class SubmitSubscriptionCancelFeedbackUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(value: String): Result<Unit> {
        return subscriptionRepository.submitCancelSubscriptionFeedback(value)
    }
}
