/*
 * Fetches one address by id, handing back the repository's Result unchanged.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

class GetAddressDetailsUseCase(private val repository: AddressRepository) {
    suspend operator fun invoke(addressId: String): Result<Address> {
        return repository.getAddress(addressId)
    }
}
