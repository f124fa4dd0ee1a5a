/*
 * Clears the stored session address by handing the call straight to the address repository and
 * returning its result.
 */
package kz.zenleria.arbuzkz.session.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

/**
 * @param repository  See [AddressRepository].
 *
 */
class ClearSessionAddressUseCase(private val repository: AddressRepository) {

    operator fun invoke() = repository.clearSessionAddress()

}
