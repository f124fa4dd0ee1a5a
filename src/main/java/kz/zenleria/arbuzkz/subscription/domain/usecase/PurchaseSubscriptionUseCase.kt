/*
 * Pays for a subscription by unpacking Params into named repository arguments and passing the
 * repository's Result straight back to the caller.
 */
package kz.zenleria.arbuzkz.subscription.domain.usecase

import kz.zenleria.arbuzkz.subscription.domain.entity.Subscription
import kz.zenleria.arbuzkz.subscription.domain.repository.SubscriptionRepository

class PurchaseSubscriptionUseCase(
    private val repository: SubscriptionRepository
) {
    suspend operator fun invoke(
        params: Params
    ): Result<Subscription?> {
        return repository.makePayment(
            subscriptionId = params.subscriptionId,
            cardId = params.cardId,
            cardToken = params.cardToken,
            provider = params.provider,
            promocode = params.promocode
        )
    }

    /**
     * Groups the five payment inputs; all are non-null strings, so every call must supply a
     * promocode value even when none applies.
     */
    data class Params(
        val subscriptionId: String,
        val cardId: String,
        val cardToken: String,
        val provider: String,
        val promocode: String
    )
}
