/*
 * Polls express state through PollingUseCase with the given delays and interval, fetching each
 * time with expressCheck. shouldStop returns true once the fetched Express reports isActive.
 */
package kz.zenleria.arbuzkz.checkout.domain.usecase

import kz.zenleria.arbuzkz.checkout.domain.repository.CheckoutRepository
import kz.zenleria.arbuzkz.session.domain.entity.Express
import unnamed.PollingUseCase

class CheckExpressUseCase(
    private val repository: CheckoutRepository,
) : PollingUseCase<Express>(
    delays = listOf(10, 30, 60),
    interval = 5,
) {
    /**
     * getOrNull turns a failed request into null instead of throwing.
     */
    override suspend fun fetchData() = repository.expressCheck().getOrNull()

    override fun shouldStop(data: Express): Boolean {
        return data.isActive
    }
}
