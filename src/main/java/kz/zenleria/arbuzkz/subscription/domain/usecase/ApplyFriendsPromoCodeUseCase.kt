/*
 * Applies a promo code through the repository and turns the returned options into plans for one
 * provider; a repository failure passes through unchanged.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.entity.PromoCode
import kz.zenleria.arbuzkz.subscription.domain.entity.SubscriptionPlan
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class ApplyFriendsPromoCodeUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    suspend operator fun invoke(code: String): Result<Pair<PromoCode, List<SubscriptionPlan>>> {
        return subscriptionRepository.applyPromo(code).map { (promoCode, options) ->
            val validOptions = options.filter { !it.provider.isNullOrBlank() }
            // Only the first option with a non-blank provider is used; when none has one, provider
            // is empty and no plans are returned.
            val provider = validOptions.map { it.provider }.firstOrNull().orEmpty()

            // Each plan of that option is converted and then stamped with its provider, so every
            // returned plan carries the same provider.
            val plans =
                validOptions
                    .firstOrNull()
                    ?.plans
                    ?.map { it.map() }
                    ?.map { it.copy(provider = provider) }
                    .orEmpty()

            promoCode to plans
        }
    }
}
