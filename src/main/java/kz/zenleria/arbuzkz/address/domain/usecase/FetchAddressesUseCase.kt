/*
 * Loads addresses, optionally for one city, and flags as main the one whose hash matches the
 * session address; the session is read only after the list loads successfully.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.domain.model.Address
import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository
import kz.zenleria.arbuzkz.session.domain.entity.MetaAddress

class FetchAddressesUseCase(private val addressRepository: AddressRepository) {

    suspend operator fun invoke(cityId: String? = null): Result<List<Address>> {
        return addressRepository.getAddresses(cityId).mapCatching { addresses ->
            val sessionAddress = addressRepository.getSessionAddress().getOrNull()?.address
            indicateAsMain(addresses, sessionAddress)
        }
    }

    private fun indicateAsMain(
        addressList: List<Address>,
        sessionAddress: MetaAddress?
    ): List<Address> {
        // With no session address, an address is marked main only if its own hash is also null.
        return addressList.map { address ->
            address.copy(isMain = (sessionAddress?.hash == address.hash))
        }
    }
}
