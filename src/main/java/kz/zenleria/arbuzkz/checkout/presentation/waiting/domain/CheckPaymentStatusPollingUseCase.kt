/*
 * Polls the payment status of one order through the checkout repository, with the delay read from
 * a feature toggle that falls back to 5. A failed request reaches the base class as null rather
 * than as an error.
 */
package kz.zenleria.arbuzkz.checkout.presentation.waiting.domain

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.checkout.presentation.waiting.domain.model.PaymentStatus
import kz.zenleria.arbuzkz.core.featureToggle.FeatureToggleStore
import kz.zenleria.arbuzkz.core.featureToggle.ToggleKeys
import unnamed.PollingDelays
import unnamed.PollingUseCase

class CheckPaymentStatusPollingUseCase(
    private val orderId: String,
    private val repository: CheckoutRepository,
) : PollingUseCase<PaymentStatus>(
    PollingDelays.of(
        FeatureToggleStore.getIntOrDefault(
            ToggleKeys.PollingIntervalFreedomSuperAppOrder,
            5
        )
    ),
    Int.MAX_VALUE,
) {
    // A failed request yields null.
    override suspend fun fetchData(): PaymentStatus? = repository.checkPaymentStatus(orderId).getOrNull()

    /**
     * Returns true only when both flags are set, so a status that is paid but inactive gives
     * false.
     */
    override fun shouldStop(orderStatus: PaymentStatus): Boolean = orderStatus.isPaid and orderStatus.isActive
}
