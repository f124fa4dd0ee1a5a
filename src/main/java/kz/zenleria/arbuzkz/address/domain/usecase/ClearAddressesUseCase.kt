/*
 * Wraps the repository's clearAddresses as an invokable use case that takes no arguments.
 */
package kz.zenleria.arbuzkz.address.domain.usecase

import kz.zenleria.arbuzkz.address.domain.repository.AddressRepository

class ClearAddressesUseCase(
    private val repository: AddressRepository,
) {

    operator fun invoke() = repository.clearAddresses()

}
