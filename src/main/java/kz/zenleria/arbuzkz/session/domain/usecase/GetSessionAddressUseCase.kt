/*
 * Reads the session address from the address repository, either once as a suspending result or
 * continuously as a flow. A successful one-time read also updates the express-availability
 * analytics property.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.analytics.ECommerceKit
import kz.zenleria.arbuzkz.analytics.ECommerceProperty
import kz.zenleria.arbuzkz.session.domain.entity.SessionAddress

/**
 * @property addressRepository  See [AddressRepository].
 *
 */
class GetSessionAddressUseCase(
    private val addressRepository: AddressRepository,
) {

    suspend operator fun invoke(): Result<SessionAddress> {
        return addressRepository.getSessionAddress().onSuccess {
            // Runs only on success, and a failure passes through unchanged.
            ECommerceKit.set(ECommerceProperty.IsExpressAvailable(it.express.isAvailable))
        }
    }

    fun invokeFlow() = addressRepository.getSessionAddressFlow()

}
