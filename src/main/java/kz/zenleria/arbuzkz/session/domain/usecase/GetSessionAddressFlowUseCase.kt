/*
 * Forwards each call to the address repository, adding no transformation or caching.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

/** Возвращает flow для получения текущего адреса. */
class GetSessionAddressFlowUseCase(private val addressRepository: AddressRepository) {
    /**
     * Returns whatever getSessionAddressFlow yields.
     */
    operator fun invoke() = addressRepository.getSessionAddressFlow()
}
