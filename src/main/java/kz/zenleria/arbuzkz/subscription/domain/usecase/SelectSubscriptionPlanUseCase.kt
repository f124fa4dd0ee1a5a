/*
 * Selects a subscription plan with a promo code by forwarding both to the repository and returning
 * its Result as is.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class SelectSubscriptionPlanUseCase(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(
        planId: String,
        promoCode: String
    ): Result<Subscription?> {
        // A successful Result may still hold a null Subscription.
        return repository.selectSubscriptionPlan(
            planId = planId,
            promoCode = promoCode
        )
    }
}
